package com.game.core;

import com.d.a.widget.Marker;

/**
 * Creates the widget registered under a type id; null when there is none.
 */
public abstract class BaseScreenFactory {
    /**
     * Stage.runAction skips a scene line when this returns null.
     */
    public abstract Marker create(int markerId);
}
