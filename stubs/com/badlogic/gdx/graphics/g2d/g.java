// Stand-in for libGDX's particle effect: keeps its position, its time and whether it is complete;
// nothing is drawn. The effect file lists emitters: a name line, then "duration: ms" and "image: file".
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class g {
    private Array emitters = new Array();
    h pool;
    public float x, y;
    private float time;

    public g() {
    }

    g(g prototype) {
        emitters = prototype.emitters;
    }

    public void a(InputStream file, TextureAtlas atlas) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(file))) {
            j emitter = null;
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("duration:")) {
                    emitter.duration = Integer.parseInt(line.substring(9).trim()) / 1000f;
                } else if (line.startsWith("image:")) {
                    Gdx.files.internal(line.substring(6).trim()).close();
                } else if (!line.isEmpty()) {
                    emitter = new j();
                    emitters.add(emitter);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load particle effect", e);
        }
    }

    public Array e() {
        return emitters;
    }

    public void b(float scale) {
    }

    public void a(float delta) {
        time += delta;
    }

    public boolean d() {
        for (Object emitter : emitters) {
            if (((j) emitter).continuous || time < ((j) emitter).duration) {
                return false;
            }
        }
        return true;
    }

    public void a() {
        time = 0;
    }

    public void b() {
        time = 0;
    }

    public void c() {
        if (pool != null) {
            pool.free(this);
        }
    }

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void a(a_2 batch) {
    }
}
