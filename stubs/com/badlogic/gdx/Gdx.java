// Stand-in for libGDX's static entry points (the engine is not rebuilt here): the fields the game
// reads, set by the AndroidApplication stand-in. Nothing is drawn.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.io.IOException;
import java.io.InputStream;

public class Gdx {
    public static AndroidApplication app;
    public static Graphics graphics;
    public static Input input;
    public static GL gl;
    public static Files files;

    /** The frame's delta time and the game view's size. */
    public static class Graphics {
        public float delta;
        public int width, height;

        public float getDeltaTime() {
            return delta;
        }
    }

    /** Holds the processor that the game view's touches and keys reach. */
    public static class Input {
        /**
         * A public field here, while libGDX's Input is an interface read through
         * getInputProcessor().
         */
        public InputAdapter processor;

        public void setInputProcessor(InputAdapter processor) {
            this.processor = processor;
        }
    }

    /** GL calls: nothing is drawn. */
    public static class GL {
        public void glClearColor(float r, float g, float b, float a) {
        }

        public void glClear(int mask) {
        }

        public void glBlendFunc(int src, int dst) {
        }
    }

    /** Opens the app's assets; a missing file fails. */
    public static class Files {
        private final AssetManager assets;

        public Files(AssetManager assets) {
            this.assets = assets;
        }

        public InputStream internal(String path) {
            try {
                return assets.open(path);
            } catch (IOException e) {
                throw new RuntimeException("Couldn't load file: " + path, e);
            }
        }
    }
}
