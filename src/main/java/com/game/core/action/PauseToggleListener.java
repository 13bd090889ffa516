package com.game.core.action;

import app.core.f;

/**
 * Re-enables input on the screen's current handler when its event fires.
 */
public class PauseToggleListener implements f {

    final GameInputProcessor owner;

    PauseToggleListener(GameInputProcessor owner) {
        this.owner = owner;
    }

    @Override
    public void a(int type, a.a.a_2 source) {
        // Goes through getInputHandler, which may create a handler if none exists.
        owner.screen.getInputHandler().setEnabled(true);
    }
}
