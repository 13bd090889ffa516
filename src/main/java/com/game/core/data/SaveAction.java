package com.game.core.data;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.d.a.widget.ImageWidget;
import com.d.a.widget.WidgetType;
import com.game.core.BaseScreen;
import com.game.core.render.WidgetRenderer;

/**
 * Takes the camera to the batch, so what follows draws in design coordinates.
 */
public class SaveAction extends WidgetRenderer {
    public SaveAction(BaseScreen screen) {
        super(screen);
    }

    @Override
    public int getZOrder() {
        // Z-order 0 is drawn first, so the projection is set before any other renderer draws.
        return 0;
    }

    @Override
    public void render(WidgetType widget, SpriteBatch batch) {
        // Every widget in layer 0 must be an ImageWidget.
        batch.setProjectionMatrix(((ImageWidget) widget).projection);
    }
}
