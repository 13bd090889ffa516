// Stand-in for libGDX's ShapeRenderer: nothing is drawn.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;

public class ShapeRenderer {
    public enum ShapeType { Filled }

    public void a(float[] projection) {
    }

    public void b(float[] transform) {
    }

    public void a(ShapeType type) {
    }

    public void a(Color color) {
    }

    public void a(float x, float y, float width, float height) {
    }

    public void a(float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float degrees) {
    }

    public void a() {
    }

    public void c() {
    }

    public void dispose() {
    }
}
