// Stand-in for libGDX's orthographic camera: its projection and view matrices.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
    public final float[] projection = new float[16];
    public final float[] view = new float[16];

    public void setToOrtho(boolean yDown, float width, float height) {
        viewportWidth = width;
        viewportHeight = height;
    }
}
