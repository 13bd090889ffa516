/*
 * Label-based widget with textures and an optional extra parameter pair. After the usual label
 * configuration, params[6] tags how params[7] (and for options params[8]) are read.
 */
package com.d.a.widget;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

public class IconWidget extends BaseTextWidget {
	public AtlasRegion normalTexture = null;
	public AtlasRegion pressedTexture = null;
	private String label = null;
	public int index = 0;
	/**
	 * Stays -1 unless an "ICO" tag supplies an icon index.
	 */
	public int iconIndex = -1;
	
	@Override
	public int type() {
		return 8;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
	@Override
	public void configure(Object... params) {
		super.configure(params);
		
		// The tag is matched without regard to case. An unknown tag is ignored. For example,
		// ("ICO", 3) sets iconIndex 3, and ("OPT", "Save", 2) sets the label and flags.
		if(params.length > 6) {			
			String extraType = (String) params[6];
			
			boolean isIcon = "ICO".equalsIgnoreCase(extraType);
			boolean isIndexParam = "PIC".equalsIgnoreCase(extraType);
			boolean isOption = "OPT".equalsIgnoreCase(extraType);
			
			if(isIcon) {
				this.iconIndex = (Integer) params[7];
			}else if(isIndexParam) {
				this.setIndex((Integer) params[7]);
			}else if(isOption) {
				this.setLabel((String) params[7]);
				this.setFlags((Integer) params[8]);
			}
		}
	}
	
	private int flags;
	
	public void setFlags(int flags) {
		this.flags = flags;
	}
}
