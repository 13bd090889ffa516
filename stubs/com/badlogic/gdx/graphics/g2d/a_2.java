// Stand-in for libGDX's sprite batch: nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class a_2 {
    public void begin() {
    }

    public void end() {
    }

    public void a(float[] projection) {
    }

    public void a(ae region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
    }

    public void a(int src, int dst) {
    }
}
