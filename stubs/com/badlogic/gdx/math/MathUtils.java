// Stand-in for libGDX's MathUtils.
package com.badlogic.gdx.math;

public class MathUtils {
    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }
}
