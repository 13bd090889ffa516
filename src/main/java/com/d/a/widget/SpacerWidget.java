/*
 * Invisible widget at scale 1, type code 7, that ignores all configuration parameters.
 */
package com.d.a.widget;

public class SpacerWidget extends Widget {
	public SpacerWidget() {
		this.scale = 1;
		this.visible = false;
	}
	
	@Override
	public int type() {
		return 7;
	}

	@Override
	public void configure(Object... params) {
	}
}
