// Stand-in for libGDX's atlas region.
package com.badlogic.gdx.graphics.g2d;

public class z extends ae {
    public z(int width, int height) {
        super(width, height);
    }

    public int m() {
        return width;
    }
}
