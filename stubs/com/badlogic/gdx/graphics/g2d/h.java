// Stand-in for libGDX's particle effect pool: copies of one effect, freed ones kept up to max.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

public class h {
    private final g effect;
    private final int max;
    private final ArrayList<g> free = new ArrayList<>();

    public h(g effect, int initial, int max) {
        this.effect = effect;
        this.max = max;
    }

    public g c() {
        g particle = free.isEmpty() ? new g(effect) : free.remove(free.size() - 1);
        particle.pool = this;
        return particle;
    }

    void free(g particle) {
        if (free.size() < max) {
            particle.b();
            free.add(particle);
        }
    }

    public void d() {
        free.clear();
    }
}
