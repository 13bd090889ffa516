// Stand-in for libGDX's application listener: create, render each frame, dispose.
package com.badlogic.gdx;

public abstract class c_2 {
    public abstract void a();

    public abstract void render();

    public abstract void e();
}
