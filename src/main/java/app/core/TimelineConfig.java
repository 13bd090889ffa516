/*
 * Static setters that stage one tween on the shared Timeline.instance. The target setters record
 * the target and type, read the current value as the start value and set the duration field;
 * setEndValue and setEasing fill the rest before Timeline.push() copies them. Each setter returns
 * null and needs Timeline.init() to have run first.
 */
package app.core;

import com.d.a.widget.WidgetType;
import com.game.core.widget.tween.accessors.DefaultAccessor;

public class TimelineConfig {
    private static final TimelineConfig EMPTY = null;

    private static float getStartValue(Object target, int type) {
        float[] values = new float[2];
        Timeline.instance.accessor.getValues(target, type, values);
        return values[0];
    }

    public static TimelineConfig setEndValue(float value) {
        Timeline.instance.endValue = value;
        return EMPTY;
    }

    public static TimelineConfig setEasing(Easing easing) {
        Timeline.instance.easing = easing;
        return EMPTY;
    }

    public static TimelineConfig setTarget(WidgetType target, int type) {
        Timeline.instance.target = target;
        Timeline.instance.tweenType = type;
        // This fixed value is what push() uses as the duration, so such a tween reaches its end
        // value on the first advance that passes 0.0001.
        Timeline.instance.tolerance = 0.0001f;
        Timeline.instance.startValue = getStartValue(target, type);
        return EMPTY;
    }

    public static TimelineConfig setTargetWithTolerance(Object target, int type, float tolerance) {
        Timeline.instance.target = target;
        Timeline.instance.tweenType = type;
        Timeline.instance.tolerance = tolerance;
        Timeline.instance.startValue = getStartValue(target, type);
        return EMPTY;
    }

    public static void registerAccessor(Class type, Accessor accessor) {
        Timeline.init();
        if (!(accessor instanceof DefaultAccessor)) {
            Timeline.instance.accessor = accessor;
        }
    }
}
