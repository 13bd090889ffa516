/*
 * Replays track number index through SoundController.playFrom whenever its Music finishes or a
 * tween fires it, so each track loops while sound is enabled. The callback type and source are
 * ignored.
 */
package com.game.core.action;

import app.core.Timeline;
import app.core.TweenCallback;
import com.badlogic.gdx.audio.Music;
import com.game.core.SoundController;

public class SoundCompletionListener implements TweenCallback, Music.OnCompletionListener {
    private int index;
    private SoundController soundController;

    public SoundCompletionListener(int index, SoundController soundController){
        this.index = index;
        this.soundController = soundController;
    }

    @Override
    public void onEvent(int type, Timeline src) {
        soundController.playFrom(index);
    }

    @Override
    public void onCompletion(Music music) {
        onEvent(0, null);
    }
}
