/*
 * Lazily makes one Prefs per slot number and saves all of them together.
 */
package com.game.core.data;

import com.game.core.BaseScreen;

import java.util.HashMap;

/**
 * The screen's prefs, one set a slot.
 */
public class CacheStore {
    private HashMap<Integer, Prefs> slots = new HashMap<>();

    public CacheStore(BaseScreen screen) {
    }

    public Prefs getPrefs(int slot) {
        Prefs prefs = slots.get(slot);
        if (prefs == null) {
            // For example, slot 1 uses the shared preferences named "prefs1".
            prefs = new Prefs("prefs" + slot);
            slots.put(slot, prefs);
        }
        return prefs;
    }

    public void save() {
        for (Prefs prefs : slots.values()) {
            prefs.save();
        }
    }

    public void dispose() {
        // Forgets the Prefs objects without saving them, so call save() first to keep pending
        // edits.
        slots.clear();
    }
}
