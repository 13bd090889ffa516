/*
 * Hosts the libGDX game inside an Android activity. onCreate builds the render configuration and a
 * Config bound to this activity, makes a RelativeLayout root, then initGame creates the
 * LoadingScreen and adds its translucent GL view, pinned to the bottom. onResume hands input to
 * the game's handler and resumes the config, while the back key posts an exit call onto the render
 * thread. layout must exist before initGame runs, and game must be set before onResume.
 */
package com.app.game.activity;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.game.screens.LoadingScreen;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.surfaceview.GLSurfaceView20;
import com.game.core.config.Config;

public class GameActivity extends AndroidApplication {

  protected ViewGroup layout;
   /**
    * Volatile because the back-key runnable reads it on the render thread, not the UI thread.
    */
   volatile LoadingScreen game;

  private boolean isLandscape() {
    return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
  }

  protected void initGame(AndroidApplicationConfiguration cfg, Config config) {
    
    // Orientation is read once here, so a later rotation does not update the screen's flag.
    game = new LoadingScreen(config, isLandscape());
    
    View gdxView;
    
    // The returned view renders game; it is not shown until it is added to layout and layout
    // becomes the content view.
    gdxView = initializeForView(game, cfg);
    
    // Transparent surface drawn above the rest of the layout
    if (gdxView instanceof GLSurfaceView20) {
      GLSurfaceView20 surface = (GLSurfaceView20) gdxView;
      surface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
      surface.setZOrderOnTop(true);
    }

    gdxView.setLayoutParams(createLayoutParams(false));
    layout.addView(gdxView);
  }

  protected RelativeLayout.LayoutParams createLayoutParams(boolean isRoot) {
    // Root params fill both dimensions; child params fill the width but only wrap their height.
    LayoutParams layoutParam = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
        isRoot ? LayoutParams.FILL_PARENT : LayoutParams.WRAP_CONTENT);
    if (!isRoot) {
      layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
      layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    }
    return layoutParam;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
    cfg.t = true;
    cfg.r = 8;
    cfg.g = 8;
    cfg.b = 8;
    cfg.a = 8;
    cfg.u = false;
    Config config = new Config(new ActivityBridge(this));
    config.configure("gfgmgfgdhehcgjgdcohdgdhcgfgfgocohahcgbgoglcogphcgh");

    layout = new RelativeLayout(this);
    layout.setLayoutParams(createLayoutParams(true));

    // Must follow the assignment of layout, because initGame adds the GL view to it.
    initGame(cfg, config);

    // Runs after the game view is in the layout and before setContentView, so an override can add
    // more views to layout.
    onSetupGame();

    setContentView(layout);
  }

  protected void onSetupGame() {

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Exit runs later on the render thread; the null checks cover a key press before the game or
      // its config exists.
      Gdx.app.postRunnable(new Runnable() {        
        @Override
        public void run() {
          if(game != null && game.getConfig() != null) {
            game.getConfig().exit();
          }
        }
      });
      // The back key is reported as not consumed, and super is not called for it.
      handled = false;
    } else {
      handled = super.onKeyDown(keyCode, event);
    }

    return handled;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Dereferences game without a check, so this relies on onCreate having already called
    // initGame.
    Gdx.input.setInputProcessor(game.getInputHandler());
    game.getConfig().resume();
  }

  @Override
  protected void onStart() {
    super.onStart();    
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
}
