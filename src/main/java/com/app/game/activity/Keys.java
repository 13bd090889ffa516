package com.app.game.activity;

import com.game.core.TextCodec;

public interface Keys {
	/**
	 * Decoded once, when the interface is first loaded.
	 */
	public static String key=TextCodec.decode("edhcgbhkhjcaeegphehd");
}
