package com.d.a.widget;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.utils.Array;
import com.game.core.BaseScreen;
import com.game.core.Updatable;

import java.util.Random;

/**
 * Holds live particles and, when loaded, a source to obtain new ones from.
 */
public class EffectWidget extends Widget implements Updatable {
	private Array sprites;
	private int effectMode;
	private float effectScale;
	private boolean mirrored;
	private h effectSprite;
	private BaseScreen stage;
	private Random random;

	public EffectWidget(BaseScreen stage) {
		this.stage = stage;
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
		// Iterates backwards so that removing index i in mode 0 does not skip the next particle.
		for(int i = sprites.size - 1; i >= 0; --i) {
			g particle = (g) sprites.get(i);
			particle.a(dt * effectScale);
			if(particle.d()) {
				applyMode(particle, i);
			}
		}
	}

	public void spawnAt(float relX, float relY) {
		g particle = (g) sprites.peek();
		particle.a(relX, relY);
	}
	
	public void drawEffect(com.badlogic.gdx.graphics.g2d.a_2 batch) {
		for(g particle : (Iterable<g>) sprites) {
			particle.a(batch);
		}
		// Restores the standard alpha blend function after the particles draw.
		if(mirrored) {
			batch.a(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		}
	}
	
	/**
	 * Mode 0 removes the particle and calls c() on it; mode 1 calls b(); mode 2 first moves it to
	 * x 100..699, y 340..379, then calls b(). Other modes do nothing.
	 */
	public void applyMode(g particle, int i) {
		switch (effectMode) {
		
		case 0: {
			sprites.removeIndex(i);
			particle.c();
		}	break;

		case 1: {
			particle.b();
		} break;
		
		case 2: {
			particle.a(this.random.nextInt(600) + 100, this.random.nextInt(40) + 340);
			particle.b();
		} break;
		
		}
	}

	/**
	 * Must run before emit(), because emit() needs effectSprite.
	 */
	public void load(String texture, float scale, float effectScale, int effectMode, boolean mirrored) {
		g proto = new g();
		proto.a(Gdx.files.internal(texture), stage.getAssets().b());
		for (j frame : (Iterable<j>) proto.e()) {
			frame.a(false);
		}
		proto.b(scale);
		
		this.effectSprite = new h(proto, 10, 70);
		this.visible = true;
		this.effectScale = effectScale;
		this.effectMode = effectMode;
		this.mirrored = mirrored;
	}
	
	public void emit(float relX, float relY) {
		g particle = (g) effectSprite.c();
		particle.a(relX, relY);
		particle.a();
		sprites.add(particle);
	}

	/**
	 * Clears live particles before calling d() on the particle source, which may be null if load()
	 * never ran.
	 */
	public void draw() {
		clearSprites();
		if(effectSprite != null) {
			effectSprite.d();
		}
	}
	
	public void clearSprites() {
		for(g sprite : (Iterable<g>) sprites) {
			sprite.c();
		}
		sprites.clear();
	}
}
