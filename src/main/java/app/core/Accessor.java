package app.core;

/**
 * Reads and writes a target's tweened value of the given type in values[0].
 */
public interface Accessor {
    /**
     * Callers pass an array of at least one element; WidgetAccessor and ImageWidgetAccessor read
     * and write only values[0].
     */
    void getValues(Object target, int type, float[] values);

    void setValues(Object target, int type, float[] values);
}
