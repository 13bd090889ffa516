// Stand-in for libGDX's Android backend (the engine is not rebuilt here): sets Gdx's fields, runs the
// listener's frames on the main Handler while resumed, and hands keys to the input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;

import java.util.ArrayList;

public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<Runnable> runnables = new ArrayList<>();
    private ApplicationAdapter listener;
    private View view;
    private boolean created;
    private long lastFrame;

    /**
     * Runs on the main looper and re-posts itself every 16 ms while resumed, so tests drive frames
     * by idling the main Looper; libGDX renders on a separate GL thread.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            Gdx.graphics.delta = (now - lastFrame) / 1000f;
            Gdx.graphics.width = view.getWidth();
            Gdx.graphics.height = view.getHeight();
            lastFrame = now;
            if (!created) {
                created = true;
                listener.create();
            }
            ArrayList<Runnable> posted;
            synchronized (runnables) {
                posted = new ArrayList<>(runnables);
                runnables.clear();
            }
            for (Runnable runnable : posted) {
                runnable.run();
            }
            listener.render();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gdx.app = this;
    }

    public View initializeForView(ApplicationAdapter listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.graphics = new Gdx.Graphics();
        Gdx.input = new Gdx.Input();
        Gdx.gl = new Gdx.GL();
        Gdx.files = new Gdx.Files(getAssets());
        view = new GLSurfaceView20(this);
        return view;
    }

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** The engine call made after a rate choice; there is nothing to hand on here. */
    public void d() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastFrame = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            listener.dispose();
        }
        super.onDestroy();
    }

    /**
     * Passes the key to the processor synchronously; libGDX queues key events and delivers them
     * during the next frame.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (Gdx.input.processor != null) {
            Gdx.input.processor.keyUp(keyCode);
        }
        return super.onKeyUp(keyCode, event);
    }
}
