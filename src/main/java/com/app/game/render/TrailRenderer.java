/*
 * Draws a jagged two-arm bolt while the ball is visible. One arm runs from a wandering point on
 * the y = 0 edge to the ball, and the other runs from the ball to a wandering point at y = height.
 * Each arm is drawn twice, first as dot sprites and then as stretched ring segments, using
 * recursive midpoint displacement. The displacements come from a table of random offsets that is
 * refilled once per frame. Resetting offsetIndex before each pass makes the dot and segment passes
 * of an arm follow the same path.
 */
package com.app.game.render;

import com.app.game.entity.Ball;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.q;
import com.badlogic.gdx.math.MathUtils;
import com.game.core.BaseScreen;
import com.game.core.render.WidgetRenderer;
import com.d.a.widget.WidgetType;

import java.util.Random;

public class TrailRenderer extends WidgetRenderer {
	private float ringX;
	private float ringY;
	private float targetX;
	private float targetY;
	private AtlasRegion ringRegion=null;
	private AtlasRegion dotRegion=null;
	private Random random;
	private float phaseX;
	private int anchorX;
	private int dirX;
	private float phaseY;
	private int anchorY;
	private int dirY;
	private final int width;
	private final int halfWidth;
	private final int height;
	private float dx;
	private float dy;
	/**
	 * 128 entries are enough for one pass. A start of 120 halves to 60, 30, 15, 7.5 and then 3.75,
	 * below 5. That gives 31 splits at 2 entries each, so 62 entries and 32 leaves.
	 */
	private float[] randomOffsets;
	private int offsetIndex;
	public TrailRenderer(BaseScreen screen) {
		super(screen);
		random = new Random();
		phaseX = randomBetween(0, 0.5f);
		anchorX = 0;
		dirX = 0;
		phaseY = randomBetween(0, 0.5f);
		anchorY = 0;
		dirY = 0;
		dx = -1;
		dy = -1;
		randomOffsets = new float[128];
		offsetIndex = 0;
		ringRegion = screen.getAssets().getRegion(0);
		dotRegion = screen.getAssets().getRegion(1);
		this.width = screen.getDesignWidth();
		this.height = screen.getDesignHeight();
		halfWidth = width / 2;
		anchorX = (int) randomBetween(0, width);
		// The anchor moves toward the centre, so travel of up to half the width stays in range.
		// For example, with width 480 and anchor 400, the direction is -1 and the position can
		// fall as low as 160.
		dirX = anchorX > halfWidth ? -1 : 1;
		anchorY = (int) randomBetween(0, width);
		dirY = anchorY > halfWidth ? -1 : 1;
	}
	private float randomBetween(float lo, float hi) {
		return lo + random.nextFloat() * (hi - lo);
	} 
	private float distance(float x1, float y1, float x2, float y2) {
		// Side effect: the last difference is kept in the dx and dy fields.
		dx = x1 - x2;
		dy = y1 - y2;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
	private void drawDot(SpriteBatch batch, float midX, float midY) {

		// Integer halving of the region size centres the dot on the point, to within one pixel.
		batch.draw(dotRegion, midX - dotRegion.getRegionWidth() / 2, midY - dotRegion.getRegionHeight() / 2, 0,
				0, dotRegion.getRegionWidth(), dotRegion.getRegionHeight(), 1, 1, 0);
		
		
	}
	// Midpoint displacement: splits the segment at a randomly offset midpoint until the offset falls below the threshold
	private void drawSubdividedSprite(SpriteBatch batch, float x1, float y1, float x2, float y2,
			float distance, float threshold, float lineWidth, TextureRegion region) {
		if (distance < threshold) {
			drawSprite(batch, x1, y1, x2, y2, lineWidth, region);
		} else {
			// The offset ranges from minus half to plus half of the current distance. This
			// distance is the halving budget passed in, not the real segment length.
			float midX = (x2 + x1) * 0.5f
					+ (randomOffsets[offsetIndex++] - 0.5f) * distance;
			float midY = (y2 + y1) * 0.5f
					+ (randomOffsets[offsetIndex++] - 0.5f) * distance;
			drawSubdividedSprite(batch, x1, y1, midX, midY, distance * 0.5f,
					threshold, lineWidth, region);
			drawSubdividedSprite(batch, midX, midY, x2, y2, distance * 0.5f,
					threshold, lineWidth, region);
		}
	}
	private void drawSubdividedDot(SpriteBatch batch, float x1, float y1, float x2, float y2,
			float distance, float threshold, float lineWidth, q cycle) {
		if (distance < threshold) {
			drawDot(batch, x1, y1);
		} else {
			float midX = (x2 + x1) * 0.5f
					+ (randomOffsets[offsetIndex++] - 0.5f) * distance;
			float midY = (y2 + y1) * 0.5f
					+ (randomOffsets[offsetIndex++] - 0.5f) * distance;
			drawSubdividedDot(batch, x1, y1, midX, midY, distance * 0.5f,
					threshold, lineWidth, cycle);
			drawSubdividedDot(batch, midX, midY, x2, y2, distance * 0.5f,
					threshold, lineWidth, cycle);
		}
	}

	private void drawSprite(SpriteBatch batch, float x1, float y1, float x2, float y2,
			float lineWidth, TextureRegion region) {
		float distance = distance(x1, y1, x2, y2);
		// The angle points from the first end to the second, converted from radians to degrees;
		// the region is then stretched to the segment's length.
		float rotation = MathUtils.atan2(y1 - y2, x1 - x2)
				* 57.295776f
				- 180;

		// The origin sits at the left-middle of the region, so the segment rotates around (x1, y1)
		// and is centred on the line.
		batch.draw(region, x1, y1 - region.getRegionHeight() / 2,
				0, region.getRegionHeight() / 2, distance, region.getRegionHeight(),
				1, 1, rotation);
	}
	
	private void resetOffsets() {
		for (int i = 0; i < randomOffsets.length; i++)
			randomOffsets[i] = random.nextFloat();
		
		offsetIndex = 0;
	}
	
	@Override
	public int getZOrder() {
		return 0x32;
	}
	public void render(Ball ball, SpriteBatch batch) {
		if (ball.visible) {
			// Each phase accumulates the frame's delta time. After 0.5 it wraps and picks a
			// new anchor.
			phaseX += Gdx.graphics.getDeltaTime();
			phaseY += Gdx.graphics.getDeltaTime();
			if (phaseX > 0.5f) {
				phaseX -= 0.5f;

				anchorX = (int) randomBetween(0, width);
				dirX = anchorX > halfWidth ? -1 : 1;
			}
			if (phaseY > 0.5f) {
				phaseY -= 0.5f;
				// The anchor is drawn from the width because ringY is used as the horizontal
				// coordinate of the top endpoint.
				anchorY = (int) randomBetween(0, width);
				dirY = anchorY > halfWidth ? -1 : 1;
			}
			ringX = dirX * phaseX * width + anchorX;
			ringY = dirY * phaseY * width + anchorY;
			targetX = ball.posX;
			targetY = ball.posY;
			// Fresh offsets each frame make the bolt's shape change every frame.
			resetOffsets();
			drawSubdividedDot(batch, ringX, 0, targetX, targetY, 120 ,5 ,60, null);
			// The rewind means the second arm reuses the first arm's offsets rather than consuming
			// new ones.
			offsetIndex = 0;
			drawSubdividedDot(batch, targetX, targetY, ringY , height, 120 ,5 ,10 ,null);
			offsetIndex = 0;
			// The segment passes rewind to the same offsets as the matching dot passes, so the
			// segments join up the dots drawn before them.
			drawSubdividedSprite(batch, ringX, 0, targetX, targetY, 120 ,5 ,10 ,ringRegion);
			offsetIndex = 0;
			drawSubdividedSprite(batch, targetX, targetY, ringY, height, 120 ,5 ,10 ,ringRegion);	
		}		
	}
	@Override
	public void render(WidgetType widget, SpriteBatch batch) {
		// Cast assumes only Ball widgets are routed to this renderer.
		render((Ball)widget,batch);
	}

}
