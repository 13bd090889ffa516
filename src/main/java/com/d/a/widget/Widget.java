/*
 * Base for all widgets, holding position, size, display state and a completion flag. It reads
 * position from configure parameters.
 */
package com.d.a.widget;

public abstract class Widget implements WidgetType {
	public int posX;
	public int posY;
	public int width;
	public int height;
	public float scale = 1f;
	public int state = 0;
	public float alpha = 0f;
	public float speed = 0f;
	public boolean visible = false;
	public boolean done = false;
	public boolean locked = false;
	
	/**
	 * type() runs during construction, before subclass fields are set, so implementations must not
	 * depend on instance state.
	 */
	public int type = this.type();
	public boolean autoStart = false;
	public int rotation;

	public void configure(Object... params) {
		// params[0] and params[1] must be Integer, or the cast fails.
		this.posX = (Integer) params[0];
		this.posY = (Integer) params[1];
	}
	
	public void markDone() {
		this.done = true;
	}

	public boolean isDone() {
		return this.done;
	}
}
