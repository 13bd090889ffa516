/*
 * The tween engine gets and sets one float per call through values[0]. getValues converts each
 * field to a float, and setValues converts values[0] back to the field's type.
 */
package com.game.core.widget.tween.accessor;

import app.core.Accessor;
import com.d.a.widget.Widget;
import com.game.core.BaseScreen;

/**
 * Tweens the Widget fields that Timeline.typeNames name, by type index: alpha (0), x (1), y (2),
 * rotation (3), scale (4), visible (5), width (7) and height (8). Any other type or target reads 0
 * and writes nothing.
 */
public class WidgetAccessor implements Accessor {
    public WidgetAccessor(BaseScreen screen) {
    }

    @Override
    public void getValues(Object target, int type, float[] values) {
        // Cleared first so that an unknown type or a non-Widget target, null included, reads 0 and
        // not a leftover value.
        values[0] = 0;
        if (target instanceof Widget) {
            Widget widget = (Widget) target;
            switch (type) {
                case 0: values[0] = widget.alpha; break;
                case 1: values[0] = widget.posX; break;
                case 2: values[0] = widget.posY; break;
                case 3: values[0] = widget.rotation; break;
                case 4: values[0] = widget.scale; break;
                // The boolean is tweened as 1 for shown and 0 for hidden.
                case 5: values[0] = widget.visible ? 1 : 0; break;
                case 7: values[0] = widget.width; break;
                case 8: values[0] = widget.height; break;
            }
        }
    }

    @Override
    public void setValues(Object target, int type, float[] values) {
        if (target instanceof Widget) {
            Widget widget = (Widget) target;
            switch (type) {
                case 0: widget.alpha = values[0]; break;
                // Integer fields take the value cast to int, which truncates toward zero: 20.9
                // becomes 20 and -1.5 becomes -1.
                case 1: widget.posX = (int) values[0]; break;
                case 2: widget.posY = (int) values[0]; break;
                case 3: widget.rotation = (int) values[0]; break;
                case 4: widget.scale = values[0]; break;
                // Any value above 0 shows the widget, so a tween from 0 to 1 makes it visible as
                // soon as it passes 0.
                case 5: widget.visible = values[0] > 0; break;
                case 7: widget.width = (int) values[0]; break;
                case 8: widget.height = (int) values[0]; break;
            }
        }
    }
}
