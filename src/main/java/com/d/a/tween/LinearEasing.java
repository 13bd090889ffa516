package com.d.a.tween;

import app.core.Easing;

public abstract class LinearEasing extends Easing {
    /**
     * Applies the change in proportion to the progress.
     */
    public static final LinearEasing INOUT = new LinearEasing() {

		@Override
		public final float apply(float progress) {
		    // For example, progress 0.25 applies a quarter of the change.
		    return progress;
		}

		@Override
		public String toString() {
		    return "Linear.INOUT";
		}
	};
}
