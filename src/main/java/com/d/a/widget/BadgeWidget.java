/*
 * Configures a badge from seven parameters (origin, size, caption, frame, level) and places it
 * relative to its origin. It normally sits above the origin, flips below it near the top edge, and
 * is hidden near the left edge.
 */
package com.d.a.widget;

public class BadgeWidget extends Widget {
	public int originX;
	public int originY;
	public int sizeX;
	public int sizeY;
	public String caption;
	public String iconName;
	public int frame;
	public int level;
	public boolean hidden;

	@Override
	public int type() {
		return 5;
	}
	
	@Override
	public void configure(Object... params) {
		this.originX = (Integer) params[0];
		this.originY = (Integer) params[1];
		this.sizeX = (Integer) params[2];
		this.sizeY = (Integer) params[3];
		this.caption = (String) params[4];
		// A caption like "#star" gives iconName "star", while caption itself keeps the leading
		// '#'.
		if(this.caption != null && this.caption.startsWith("#")) {
			this.iconName = this.caption.substring(1);
		}
		// "?" means no caption. This check runs after the '#' check, so the two never conflict.
		if("?".equals(this.caption)) {
			this.caption = null;
		}
		this.frame = (Integer) params[5];
		this.level = (Integer) params[6];
		
		this.hidden = false;
		this.rotation = 90;
		
		this.posX = this.originX + 18;
		this.posY = this.originY - 70;
		
		// Too close to the top, so the badge moves below the origin and turns around. For example,
		// originY 100 and sizeY 40 give posY 200.
		if(this.originY < 130) {
			this.posY = this.originY + this.sizeY + 60;
			this.rotation = 270;
		}
		
		// Only hides the badge. The position computed above is kept.
		if(this.originX < 130) {
			this.hidden = true;
		}
	}
}
