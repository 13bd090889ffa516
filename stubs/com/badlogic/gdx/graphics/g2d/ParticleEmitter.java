// Stand-in for libGDX's particle emitter: its duration and whether it repeats.
package com.badlogic.gdx.graphics.g2d;

public class ParticleEmitter {
    boolean continuous = true;
    float duration;

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }
}
