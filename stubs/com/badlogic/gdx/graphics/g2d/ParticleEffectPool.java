// Stand-in for libGDX's particle effect pool: copies of one effect, freed ones kept up to max.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class ParticleEffectPool {
    private final ParticleEffect effect;
    private final int max;
    private final ArrayList<ParticleEffect> free = new ArrayList<>();

    public ParticleEffectPool(ParticleEffect effect, int initial, int max) {
        this.effect = effect;
        this.max = max;
    }

    public ParticleEffect obtain() {
        ParticleEffect particle = free.isEmpty() ? new ParticleEffect(effect) : free.remove(free.size() - 1);
        particle.pool = this;
        return particle;
    }

    void free(ParticleEffect particle) {
        if (free.size() < max) {
            particle.reset();
            free.add(particle);
        }
    }

    public void clear() {
        free.clear();
    }
}
