// Stand-in for libGDX's music: no audio output, it only keeps whether it plays; finish() stands
// for the track reaching its end.
package com.badlogic.gdx.audio;

import java.io.InputStream;

public class Music {
    public interface OnCompletionListener {
        void onCompletion(Music music);
    }

    public boolean playing;
    private OnCompletionListener listener;

    public Music(InputStream file) {
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.listener = listener;
    }

    public void finish() {
        playing = false;
        if (listener != null) listener.onCompletion(this);
    }
}
