// Stand-in for libGDX's particle effect: keeps its position, its time and whether it is complete;
// nothing is drawn. The effect file lists emitters: a name line, then "duration: ms" and "image: file".
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ParticleEffect {
    private Array emitters = new Array();
    ParticleEffectPool pool;
    public float x, y;
    private float time;

    public ParticleEffect() {
    }

    /**
     * The copy shares the prototype's emitter list; libGDX copies each emitter.
     */
    ParticleEffect(ParticleEffect prototype) {
        emitters = prototype.emitters;
    }

    public void load(InputStream file, TextureAtlas atlas) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file))) {
            ParticleEmitter emitter = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("duration:")) {
                    emitter.duration = Integer.parseInt(line.substring(9).trim()) / 1000f;
                } else if (line.startsWith("image:")) {
                    Gdx.files.internal(line.substring(6).trim()).close();
                } else if (!line.isEmpty()) {
                    emitter = new ParticleEmitter();
                    emitters.add(emitter);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load particle effect", e);
        }
    }

    public Array getEmitters() {
        return emitters;
    }

    public void scaleEffect(float scale) {
    }

    public void update(float delta) {
        time += delta;
    }

    /**
     * Complete once no emitter is continuous and the time summed by update reaches every duration;
     * libGDX also waits for live particles to die.
     */
    public boolean isComplete() {
        for (Object emitter : emitters) {
            if (((ParticleEmitter) emitter).continuous || time < ((ParticleEmitter) emitter).duration) {
                return false;
            }
        }
        return true;
    }

    public void start() {
        time = 0;
    }

    public void reset() {
        time = 0;
    }

    public void free() {
        if (pool != null) {
            pool.free(this);
        }
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void draw(SpriteBatch batch) {
    }
}
