package app.core;

/**
 * Maps a tween's progress, 0 to 1, to the share of its change applied.
 */
public abstract class Easing {
    /**
     * LinearEasing.INOUT returns the progress unchanged.
     */
    public abstract float apply(float progress);
}
