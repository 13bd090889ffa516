package com.d.a.widget;

public class LabelWidget extends TextWidget {
	public String fontName = null;
	public boolean wrapping = false;
	public boolean underlined = false;

	protected String text2;

	@Override
	public void configure(Object... params) {
		// First one is text
		this.text2 = (String) params[0];
		// And the rest are just standard ones
		super.configure(params[1], params[2], params[3], params[4], params[5]);
	}
	
	public String getText() {
		return this.text2;
	}
}
