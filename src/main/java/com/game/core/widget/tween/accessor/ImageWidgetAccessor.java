/*
 * Lets the camera's viewport size be tweened. The base class handles Widget fields first, then
 * this class applies the ImageWidget case on top.
 */
package com.game.core.widget.tween.accessor;

import com.d.a.widget.ImageWidget;
import com.game.core.BaseScreen;

/**
 * Serves Widget targets as WidgetAccessor does, and an ImageWidget's view width (7) and height (8).
 */
public class ImageWidgetAccessor extends WidgetAccessor {
    public ImageWidgetAccessor(BaseScreen screen) {
        super(screen);
    }

    @Override
    public void getValues(Object target, int type, float[] values) {
        super.getValues(target, type, values);
        if (target instanceof ImageWidget) {
            ImageWidget image = (ImageWidget) target;
            // For any ImageWidget this overwrites whatever the base wrote: the viewport width for
            // 7, the height for 8, otherwise 0. A camera set to 480 x 800 reads 480 for type 7.
            values[0] = type == 7 ? image.viewportWidth : type == 8 ? image.viewportHeight : 0;
        }
    }

    @Override
    public void setValues(Object target, int type, float[] values) {
        // The base write runs first; then, for an ImageWidget, type 7 or 8 sets the matching
        // viewport field from values[0].
        super.setValues(target, type, values);
        if (target instanceof ImageWidget && type == 7) {
            ((ImageWidget) target).viewportWidth = values[0];
        } else if (target instanceof ImageWidget && type == 8) {
            ((ImageWidget) target).viewportHeight = values[0];
        }
    }
}
