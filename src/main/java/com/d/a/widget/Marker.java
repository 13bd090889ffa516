/*
 * Empty interface extended by WidgetType, so every widget type is also a Marker.
 */
package com.d.a.widget;

public interface Marker {

}
