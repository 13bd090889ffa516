/*
 * Widget whose type() is 50, the same as the 0x32 group used elsewhere.
 */
package com.app.game.entity;

import com.d.a.widget.Widget;

public class Ball extends Widget{
	@Override
	public int type() {
		return 50;
	}
}
