// Stand-in for libGDX's Android game view: hands its touches, in view coordinates, to the input
// processor; nothing is drawn on it.
package com.badlogic.gdx.backends.android.surfaceview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

public class GLSurfaceView20 extends SurfaceView {
    public GLSurfaceView20(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputAdapter processor = Gdx.input.processor;
        int x = (int) event.getX(), y = (int) event.getY(), pointer = event.getPointerId(event.getActionIndex());
        if (processor != null) {
            // Extra pointers are dropped and touches arrive at once; libGDX reports every pointer
            // and queues touches for the next frame.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    processor.touchDown(x, y, pointer, 0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processor.touchDragged(x, y, pointer);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    processor.touchUp(x, y, pointer, 0);
                    break;
            }
        }
        return true;
    }
}
