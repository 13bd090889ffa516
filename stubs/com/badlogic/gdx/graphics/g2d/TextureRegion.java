// Stand-in for libGDX's texture region: its size.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    private final int width;
    private final int height;

    public TextureRegion(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getRegionWidth() {
        return width;
    }

    public int getRegionHeight() {
        return height;
    }
}
