// Stand-in for libGDX's texture region: its size.
package com.badlogic.gdx.graphics.g2d;

public class ae {
    protected final int width;
    protected final int height;

    public ae(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int n() {
        return height;
    }
}
