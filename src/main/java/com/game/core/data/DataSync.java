package com.game.core.data;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.d.a.widget.WidgetType;
import com.game.core.BaseScreen;
import com.game.core.render.WidgetRenderer;

import java.util.TreeMap;

/**
 * Draws each frame: every widget of the ticker goes to the renderer of its type, renderers in
 * z-order, inside one batch.
 */
public class DataSync {
    private BaseScreen screen;
    /**
     * TreeMap walks z-orders in ascending order, so SaveAction (0) runs before LoadAction (10); a
     * renderer with a z-order already present replaces the earlier one.
     */
    private TreeMap<Integer, WidgetRenderer> renderers = new TreeMap<>();
    private SpriteBatch batch = new SpriteBatch();

    public DataSync(BaseScreen screen) {
        this.screen = screen;
    }

    /**
     * Returns this, so adds can be chained.
     */
    public DataSync add(WidgetRenderer renderer) {
        renderers.put(renderer.getZOrder(), renderer);
        return this;
    }

    public void sync(float time) {
        // Every renderer draws inside this one begin/end pair.
        batch.begin();
        for (WidgetRenderer renderer : renderers.values()) {
            // Each renderer draws only the layer whose type equals its z-order; an empty layer is
            // created if missing.
            for (Object widget : screen.getTicker().getLayer(renderer.getZOrder())) {
                renderer.render((WidgetType) widget, batch);
            }
        }
        batch.end();
    }

    public void dispose() {
        renderers.clear();
    }
}
