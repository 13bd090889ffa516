// Stand-in for libGDX's sprite batch: nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
    public void begin() {
    }

    public void end() {
    }

    public void setProjectionMatrix(float[] projection) {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
    }

    public void setBlendFunction(int src, int dst) {
    }
}
