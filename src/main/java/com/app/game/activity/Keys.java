/*
 * Holds one shared key string, decoded once when the interface initializes.
 */
package com.app.game.activity;

import com.game.core.Strings;

public interface Keys {
	public static String key=Strings.decode("edhcgbhkhjcaeegphehd");
}
