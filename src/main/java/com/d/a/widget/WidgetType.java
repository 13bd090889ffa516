/*
 * Contract through which each widget reports its integer type code.
 */
package com.d.a.widget;

public interface WidgetType extends Marker {
	public int type();
}
