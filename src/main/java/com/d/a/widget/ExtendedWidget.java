/*
 * ScaledWidget subtype that keeps its parent's configuration but reports type code 9.
 */
package com.d.a.widget;

public class ExtendedWidget extends ScaledWidget {
	@Override
	public int type() {
		return 9;
	}
}
