package com.game.core.render;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.d.a.widget.WidgetType;
import com.game.core.BaseScreen;

/**
 * Draws the widgets whose type() equals getZOrder(); DataSync calls the renderers in that order.
 */
public abstract class WidgetRenderer {
    public WidgetRenderer(BaseScreen screen) {
    }

    /**
     * Also picks the layer drawn; renderers in one DataSync need different values.
     */
    public abstract int getZOrder();

    public abstract void render(WidgetType widget, SpriteBatch batch);
}
