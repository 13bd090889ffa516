/*
 * Camera that also reports widget type code 0 through WidgetType.
 */
package com.d.a.widget;

public class ImageWidget extends com.badlogic.gdx.graphics.OrthographicCamera implements WidgetType {
	@Override
	public int type() {
		return 0;
	}
}
