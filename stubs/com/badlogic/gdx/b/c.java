// Stand-in for libGDX's music: no audio output, it only keeps whether it plays; finish() stands
// for the track reaching its end.
package com.badlogic.gdx.b;

import java.io.InputStream;

public class c {
    public interface OnCompletionListener {
        void onCompletion(c music);
    }

    public boolean playing;
    private OnCompletionListener listener;

    public c(InputStream file) {
    }

    public void a() {
        playing = true;
    }

    public void b() {
        playing = true;
    }

    public void c() {
        playing = false;
    }

    public void d() {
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
