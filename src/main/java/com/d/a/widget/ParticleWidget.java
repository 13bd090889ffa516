/*
 * Sprite-style particle with position, velocity and timing parameters. It is set up entirely
 * through its constructors, since configure ignores its parameters.
 */
package com.d.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;

public class ParticleWidget extends Widget {
	public AtlasRegion region = null;
	public Vector2 position = new Vector2();
	public Vector2 velocity = new Vector2();
	public float gravity;
	public float spread;
	public float lifetime;
	public int frameCount;
	public boolean looping = false;
	public boolean active = false;

	
	public ParticleWidget(int x, int y, int frameCount) {
		// Shorter constructors chain here, defaulting looping and then active to false.
		this(x, y, frameCount, false);
	}
	
	public ParticleWidget(int x, int y, int frameCount, boolean looping) {
		this(x, y, frameCount, looping, false);
	}

	public ParticleWidget(int x, int y, int frameCount, boolean looping, boolean active) {
		this.visible = true;
		this.posX = x;
		this.posY = y;
		this.frameCount = frameCount;
		// Starts fully opaque, with speed 1 and state 100, unlike the Widget defaults of 0.
		this.alpha = 1;
		this.speed = 1;
		this.state = 100;
		this.looping = looping;
		this.active = active;
		// Gravity, spread and lifetime all start at the neutral factor 1.
		this.gravity = 1;
		this.spread = 1;
		this.lifetime = 1;
	}

	@Override
	public int type() {
		return 3;
	}

	@Override
	public void configure(Object... params) {
	}

}
