/*
 * Widget showing text, configured from position, size, a raw string and an optional wrap width.
 */
package com.d.a.widget;

public class TextWidget extends Widget {
	public int wrapWidth;
	public CharSequence content;
	public boolean wrapEnabled = true;
	public String text;

	@Override
	public int type() {
		return 1;
	}

	@Override
	public void configure(Object... params) {
		super.configure((int)params[0],(int)params[1]);
		this.width = (int)params[2];
		this.height = (int)params[3];
		String raw = (String)params[4];
		// "#name" stores "name" in text, while content keeps the full raw string.
		if(raw != null && raw.startsWith("#")) {
			this.text = raw.substring(1);
		}
		// "?" stands for no content.
		this.content = "?".equals(raw) ? null : raw;
		if(params.length > 5) {
			this.wrapWidth = (int) params[5];
		} else {
			// Used when no sixth parameter is given.
			this.wrapWidth = 25;
		}
	}
}
