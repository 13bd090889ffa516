/*
 * Defines easing curves as shared instances. OUT is a fifth-degree polynomial in progress that
 * starts at 0 and ends at 1.
 */
package com.d.a.tween;

import app.core.Easing;

public abstract class ElasticEasing extends Easing {
    protected boolean finished = false;
    protected boolean running = false;

    public static final ElasticEasing OUT = new ElasticEasing() {

		@Override
		public final float apply(float progress) {
		    float squared = progress * progress;
		    float cubed = squared * progress;
		    // At progress 1 the terms sum to -67 + 126 + 33 - 106 + 15 = 1, so the curve lands
		    // exactly on the target.
		    return squared * -67 + (cubed * 126 + (33 * cubed * squared + -106 * squared * squared)) + 15 * progress;
		}

		@Override
		public String toString() {
		    return "Elastic.OUT";
		}		    	
	};
}
