// Stand-in for libGDX's music: no audio output, it only keeps whether it plays.
package com.badlogic.gdx.b;

import java.io.InputStream;

public class c {
    public boolean playing;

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
}
