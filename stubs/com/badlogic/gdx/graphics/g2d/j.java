// Stand-in for libGDX's particle emitter: its duration and whether it repeats.
package com.badlogic.gdx.graphics.g2d;

public class j {
    boolean continuous = true;
    float duration;

    public void a(boolean continuous) {
        this.continuous = continuous;
    }
}
