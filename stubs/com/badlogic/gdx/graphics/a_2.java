// Stand-in for libGDX's camera: unprojects view coordinates (y down) to the world's (y up), using
// the game view's size.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

public abstract class a_2 {
    public float viewportWidth, viewportHeight;

    public void a(com.badlogic.gdx.math.j point) {
        point.a(point.a * viewportWidth / Gdx.graphics.width,
                (Gdx.graphics.height - point.b) * viewportHeight / Gdx.graphics.height, point.c);
    }
}
