/*
 * Runs pooled libGDX particle effects for one screen. load builds a prototype from a particle file
 * and the screen's atlas, then creates a pool. emit takes copies from that pool and starts them.
 * act advances each copy and applies effectMode once it completes, and drawEffect renders them
 * into a batch. All of these share the live list sprites, and load must run before emit.
 */
package com.d.a.widget;

import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.game.core.BaseScreen;
import com.game.core.Updatable;

import java.util.Random;

public class EffectWidget extends Widget implements Updatable {
	/**
	 * Live effects in emit order. The last one is the one spawnAt moves.
	 */
	private Array sprites;
	private int effectMode;
	/**
	 * Multiplies dt in act, so 0.5 plays effects at half speed.
	 */
	private float effectScale;
	/**
	 * When set, drawEffect restores ordinary alpha blending on the batch after drawing.
	 */
	private boolean mirrored;
	private ParticleEffectPool effectPool;
	private BaseScreen screen;
	private Random random;

	public EffectWidget(BaseScreen screen) {
		this.screen = screen;
		this.sprites = new Array();
		this.effectMode = 0;
		this.effectScale = 1;
		this.mirrored = true;
		this.autoStart = true;
		this.random = new Random();
	}

	@Override
	public int type() {
		return 10;
	}

	@Override
	public void act(float dt) {		
		// Walks backwards because mode 0 removes index i, and doing so must not shift entries that
		// are still unvisited.
		for(int i = sprites.size - 1; i >= 0; --i) {
			ParticleEffect particle = (ParticleEffect) sprites.get(i);
			particle.update(dt * effectScale);
			if(particle.isComplete()) {
				applyMode(particle, i);
			}
		}
	}

	public void spawnAt(float relX, float relY) {
		// Moves only the most recently emitted effect, so at least one live effect must exist.
		ParticleEffect particle = (ParticleEffect) sprites.peek();
		particle.setPosition(relX, relY);
	}
	
	public void drawEffect(SpriteBatch batch) {
		for(ParticleEffect particle : (Iterable<ParticleEffect>) sprites) {
			particle.draw(batch);
		}
		if(mirrored) {
			// Later draws in the same batch then use standard source-alpha blending.
			batch.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	/**
	 * Mode 0 removes the particle and frees it; mode 1 resets it; mode 2 first moves it to
	 * x 100..699, y 340..379, then resets it. Other modes do nothing.
	 */
	public void applyMode(ParticleEffect particle, int i) {
		switch (effectMode) {
		
		case 0: {
			sprites.removeIndex(i);
			particle.free();
		}	break;

		case 1: {
			particle.reset();
		} break;
		
		case 2: {
			particle.setPosition(this.random.nextInt(600) + 100, this.random.nextInt(40) + 340);
			particle.reset();
		} break;
		
		}
	}

	/**
	 * Must run before emit(), because emit() needs effectPool.
	 */
	public void load(String texture, float scale, float effectScale, int effectMode, boolean mirrored) {
		ParticleEffect proto = new ParticleEffect();
		proto.load(Gdx.files.internal(texture), screen.getAssets().getAtlas());
		for (ParticleEmitter emitter : (Iterable<ParticleEmitter>) proto.getEmitters()) {
			// Non-continuous emitters finish, so isComplete eventually turns true and act hands
			// the effect to applyMode.
			emitter.setContinuous(false);
		}
		// Scaling the prototype means every pooled copy inherits the same scale.
		proto.scaleEffect(scale);
		
		// Initial capacity 10. At most 70 freed effects are kept for reuse.
		this.effectPool = new ParticleEffectPool(proto, 10, 70);
		this.visible = true;
		this.effectScale = effectScale;
		this.effectMode = effectMode;
		this.mirrored = mirrored;
	}
	
	public void emit(float relX, float relY) {
		// Reuses a freed effect when one is pooled, otherwise copies the prototype.
		ParticleEffect particle = effectPool.obtain();
		particle.setPosition(relX, relY);
		particle.start();
		// Appending keeps this effect at the end, where spawnAt's peek finds it.
		sprites.add(particle);
	}

	/**
	 * Clears live particles before clearing the particle source, which may be null if load()
	 * never ran.
	 */
	public void dispose() {
		clearSprites();
		if(effectPool != null) {
			effectPool.clear();
		}
	}
	
	public void clearSprites() {
		// Each effect goes back to the pool. The list is then emptied so no effect can be freed
		// twice.
		for(ParticleEffect sprite : (Iterable<ParticleEffect>) sprites) {
			sprite.free();
		}
		sprites.clear();
	}
}
