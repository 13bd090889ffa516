/*
 * Text widget that configures exactly like LabelWidget, passing every parameter through unchanged.
 */
package com.d.a.widget;

public class BaseTextWidget extends LabelWidget {
	@Override
	public void configure(Object... params) {
		super.configure(params);
	}
	
}
