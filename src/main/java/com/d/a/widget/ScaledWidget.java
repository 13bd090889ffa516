/*
 * Widget configured from position, size and a title, with unit scale and flipped set.
 */
package com.d.a.widget;

public class ScaledWidget extends Widget {
	public String titleText;
	public float scaleX;
	public float scaleY;
	public boolean flipped;
	
	@Override
	public int type() {
		return 2;
	}

	@Override
	public void configure(Object... params) {
		// The first two parameters become posX and posY through Widget.configure.
		super.configure((int)params[0],(int)params[1]);
		this.width = (int)params[2];
		this.height = (int)params[3];
		this.titleText = (String)params[4];
		this.scaleX = scaleY = 1;
		this.flipped = true;
	}

	
}
