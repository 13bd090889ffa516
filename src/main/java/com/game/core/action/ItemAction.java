/*
 * Base for a tap action tied to a label text; its name is the key setHandlers stores it under, and
 * handleTap receives the tapped label.
 */
package com.game.core.action;

import com.game.core.BaseScreen;
import com.game.core.SoundController;
import com.d.a.widget.LabelWidget;

public abstract class ItemAction {
    private String name;
    protected BaseScreen screen;
    protected SoundController sounds;

    public ItemAction(String key, BaseScreen screen) {
        name = key;
        sounds = screen.getSoundController();
        this.screen = screen;
    }

    public String getName(){
        return name;
    }

    public abstract void handleTap(LabelWidget item);
}
