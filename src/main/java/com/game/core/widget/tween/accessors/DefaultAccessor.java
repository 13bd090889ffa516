package com.game.core.widget.tween.accessors;

import app.core.Accessor;

/**
 * Placeholder accessor type; TimelineConfig.registerAccessor ignores it.
 */
public abstract class DefaultAccessor implements Accessor {
}
