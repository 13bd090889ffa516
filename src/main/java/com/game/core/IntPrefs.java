/*
 * Reads integer settings from prefs slot 1 of the screen's CacheStore, narrowing stored longs to
 * int.
 */
package com.game.core;

import com.game.core.data.Prefs;

public class IntPrefs {
    private BaseScreen screen;
    private Prefs prefs;

    public IntPrefs(BaseScreen screen){
        this.screen = screen;
        prefs = screen.getCacheStore().getPrefs(1);
    }

    public int getInt(String name){
        return prefs.getLong(name).intValue();
    }
}
