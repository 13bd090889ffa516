/*
 * Text widget that shows an integer progress value through a NumberBuffer.
 */
package com.d.a.widget;

public class ProgressWidget extends TextWidget {
	public int progress;
	
	@Override
	public int type() {
		return 4;
	}

	public static int MAX_VALUE_MARK = Integer.MIN_VALUE;

	public void setProgress(int progress) {
		// If content is not a NumberBuffer, the call does nothing and progress stays unchanged.
		if(this.content instanceof NumberBuffer) {
			this.progress = progress;
			((NumberBuffer) this.content).setValue(progress);
		}
	}
}
