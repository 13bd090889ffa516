// Stand-in for libGDX's ShapeRenderer: nothing is drawn.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public enum ShapeType { Filled }

    public void setProjectionMatrix(float[] projection) {
    }

    public void setTransformMatrix(float[] transform) {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(Color color) {
    }

    public void rect(float x, float y, float width, float height) {
    }

    public void rect(float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float degrees) {
    }

    public void end() {
    }

    public void c() {
    }

    public void dispose() {
    }
}
