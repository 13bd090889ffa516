/*
 * Widget without its own configuration, reporting type code -1.
 */
package com.d.a.widget;

public class NullWidget extends Widget {
	@Override
	public int type() {
		return -1;
	}
}
