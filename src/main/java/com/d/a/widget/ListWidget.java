/*
 * Holds NullWidget items with a count. clear drops the array and zeroes the count.
 */
package com.d.a.widget;

public class ListWidget extends Widget {
	public NullWidget[] items;
	public int itemCount;
	
	@Override
	public int type() {
		return 6;
	}
	
	public void clear() {
		this.items = null;
		this.itemCount = 0;
	}
}
