/*
 * Reusable character sequence that shows an integer in decimal with a '.' between groups of three
 * digits. It rebuilds its characters only when the value changes.
 */
package com.d.a.widget;

import java.util.Arrays;

public class NumberBuffer implements CharSequence {
	private char[] chars = new char[100];
	private int length;
	/**
	 * Starting at MAX_VALUE makes the first setValue with any other number format it.
	 */
	private int value = Integer.MAX_VALUE;
	
	public void setValue(int value) {
		if(this.value != value) {
			this.value = value;
			this.length = 0;
			// digits are written least significant first, with a '.' after every three
			do {
				// Positions 3, 7, 11 get the separator. For 1234567 the buffer fills as
				// "765.432.1".
				if((this.length+1) % 4 == 0) {
					this.chars[this.length++] = '.';
				}
				this.chars[this.length++] = (char) (value % 10 + '0');
				value = value / 10;
			} while(value > 0);
			// Reversing the array
			int mid = (this.length - 1) >> 1; 
			int c;
			for(int i = mid; i >= 0; i--) {
				c = this.chars[i];
				this.chars[i] = this.chars[this.length - 1 - i];
				this.chars[this.length - 1 - i] = (char) c;
			}
		}
	}

	@Override
	public char charAt(int index) {
		return this.chars[index];
	}

	@Override
	public int length() {
		return this.length;
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		// end is clamped to length, so a larger end returns the rest of the formatted number.
		return new String(Arrays.copyOfRange(this.chars, start, end > this.length ? this.length : end));
	}
}
