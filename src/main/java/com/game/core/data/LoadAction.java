/*
 * DataSync hands this renderer each widget in layer 10 and casts it to EffectWidget, so that layer
 * may hold only effects.
 */
package com.game.core.data;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.d.a.widget.EffectWidget;
import com.d.a.widget.WidgetType;
import com.game.core.BaseScreen;
import com.game.core.render.WidgetRenderer;

/**
 * Draws the effect's particles.
 */
public class LoadAction extends WidgetRenderer {
    public LoadAction(BaseScreen screen) {
        super(screen);
    }

    @Override
    public int getZOrder() {
        return 10;
    }

    @Override
    public void render(WidgetType widget, SpriteBatch batch) {
        ((EffectWidget) widget).drawEffect(batch);
    }
}
