// Stand-in for libGDX's input adapter: every event is left unhandled unless overridden.
package com.badlogic.gdx;

public class InputAdapter {
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    public boolean mouseMoved(int x, int y) {
        return false;
    }

    public boolean keyUp(int keycode) {
        return false;
    }
}
