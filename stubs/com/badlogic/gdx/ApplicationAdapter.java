// Stand-in for libGDX's ApplicationAdapter: create, render each frame, dispose.
package com.badlogic.gdx;

public abstract class ApplicationAdapter {
    public abstract void create();

    public abstract void render();

    public abstract void dispose();
}
