package com.game.core;

/**
 * Acted once per frame by BaseScreen, after the stage root.
 */
public interface Listener {
    /**
     * Root passes delta unchanged to its timeline's advance.
     */
    void act(float delta);
}
