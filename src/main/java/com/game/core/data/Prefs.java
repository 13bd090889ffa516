package com.game.core.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;

/**
 * A named set of Android shared preferences; changes are kept from save() on.
 */
public class Prefs {
    private final SharedPreferences preferences;
    /**
     * One editor for the object's lifetime; puts accumulate until save().
     */
    private final SharedPreferences.Editor editor;

    public Prefs(String name) {
        preferences = Gdx.app.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Stores the name of the screen that uses these prefs.
     */
    public void put(String screenName) {
        // Stored under the key "screen".
        editor.putString("screen", screenName);
    }

    public Long getLong(String key) {
        // 0 for a missing key; puts not yet saved aren't seen.
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    public boolean contains(String key) {
        // Only keys already committed count.
        return preferences.contains(key);
    }

    public void save() {
        // Synchronous; the result is ignored.
        editor.commit();
    }
}
