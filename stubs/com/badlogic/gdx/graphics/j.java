// Stand-in for libGDX's orthographic camera: d and e are the projection and view matrices.
package com.badlogic.gdx.graphics;

public class j extends a_2 {
    public final float[] d = new float[16];
    public final float[] e = new float[16];

    public void init(boolean yDown, float width, float height) {
        viewportWidth = width;
        viewportHeight = height;
    }
}
