/*
 * Tween callback that re-enables the screen's input handler when fired, reaching it through the
 * owning processor's screen.
 */
package com.game.core.action;

import app.core.Timeline;
import app.core.TweenCallback;

public class PauseToggleListener implements TweenCallback {

    final GameInputProcessor owner;

    PauseToggleListener(GameInputProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(int type, Timeline source) {
        owner.screen.getInputHandler().setEnabled(true);
    }
}
