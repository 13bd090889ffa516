/*
 * Shows a loading animation until the asset manager reports completion, then finishes setup. The
 * constructor fixes the design size from the orientation and passes the asset lists to BaseScreen.
 * Each onUpdate draws a full-screen background, three bars whose vertical scale pulses out of
 * phase, and a sweeping bar. Once loading is complete it finishes the pack and fonts, loads the
 * smoke effect and calls initAfterLoad. The remaining overrides supply the data actions, input
 * actions, touch handler and the MainMenuScreen stage.
 */
package com.game.screens;

import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.game.core.BaseScreen;
import com.game.core.DailyRewardManager;
import com.game.core.RewardAnimator;
import com.game.core.Stage;
import com.game.core.config.Config;
import com.game.core.data.DataSync;
import com.game.core.data.LoadAction;
import com.game.core.data.SaveAction;
import com.game.core.action.GameInputProcessor;
import com.game.core.action.ItemAction;
import com.app.game.input.TouchHandler;
import com.app.game.input.action.ExitAction;
import com.app.game.input.action.InstallAction;
import com.app.game.render.TrailRenderer;

/**
 * Loading screen drawing a pulsing three-part indicator and a progress bar until the asset manager
 * finishes, then runs deferred setup.
 */
public class LoadingScreen extends BaseScreen {
       private int width;
    private int halfWidth;
    private int height;
    private int halfHeight;
    private boolean landscape;
    private float time;
    private float brightness;

    public LoadingScreen(Config config, boolean landscape) {
        super(config, "packedimages/all.pack", GameAssets.fontNames, GameAssets.extraFiles, null, RewardAnimator.OFF, DailyRewardManager.OFF, "Electric", GameAssets.soundFiles);
        width = -1;
        halfWidth = -1;
        height = -1;
        halfHeight = -1;
        this.landscape = false;
        time = 0.0f;
        brightness = 0.0f;
        this.landscape = landscape;
        // Landscape gives 800x480 and portrait 480x800; the halves use integer division, giving
        // 400 and 240 in landscape.
        if (this.landscape) {
            width = 800;
            height = 480;
        } else {
            width = 480;
            height = 800;
        }
        halfWidth = width / 2;
        halfHeight = height / 2;
        config.register(this);
    }

    /**
     * Draws a 10x64 rect in Color.b with a 6x60 Color.c rect inset 2 px on each side.
     * ShapeRenderer's ninth-argument form takes brightness as the vertical scale about origin (3,
     * 30), so the field must be set before each call.
     */
    private void drawIndicator(int x) {
        mesh.setColor(Color.b);
        mesh.rect(x - 2, halfHeight + 8, 3.0f, 30.0f, 10.0f, 64.0f, 1.0f, brightness, 0.0f);
        mesh.setColor(Color.c);
        mesh.rect(x, halfHeight + 10, 3.0f, 30.0f, 6.0f, 60.0f, 1.0f, brightness, 0.0f);
    }

    private float pulse(float time) {
        float frameTime = time * 50.0f;
        float frame = 50.0f;
        float fraction = frameTime % frame / frame;
        // fraction is time modulo 1 second, and the max term is |fraction - 0.5|. The result is 0
        // in the middle of the cycle and peaks at 0.6 at the wrap. Example: fraction 0.9 gives
        // (0.4 - 0.3) * 3 = 0.3.
        return Math.max(Math.max(fraction - 0.5f, 0.5f - fraction) - 0.3f, 0.0f) * 3.0f;
    }

    @Override
    protected void onUpdate(float delta) {
        if (activeLevel == null) {
            activeLevel = getTicker().getCamera();
        }
        this.time += delta;
        mesh.setProjectionMatrix(activeLevel.projection);
        mesh.setTransformMatrix(activeLevel.view);
        mesh.begin(ShapeRenderer.ShapeType.Filled);
        mesh.setColor(Color.c);
        mesh.rect(0.0f, 0.0f, width, height);
        // The three bars use phase offsets of 0.14, 0.07 and 0 s, so the left bar reaches its peak
        // first and the pulse travels rightward.
        brightness = 0.8f + pulse(time + 0.14f);
        drawIndicator(halfWidth - 17);
        brightness = 0.8f + pulse(time + 0.07f);
        drawIndicator(halfWidth - 3);
        brightness = 0.8f + pulse(time);
        drawIndicator(halfWidth + 11);

        mesh.setColor(Color.b);
        // The bar grows 50 px per second and wraps at width minus 200, independent of real load
        // progress. In portrait that limit is 280, so at 6 s the length is 300 mod 280 = 20.
        mesh.rect(100, halfHeight - 100, (50.0f * this.time) % (width - 200), 20);
        mesh.end();
        // The check runs after mesh.end(), so the shape batch is closed before the loading and
        // setup calls.
        if (getAssetManager().isFinished()) {
            getConfig().logEvent("loading", "B", null);
            getAssets().finishLoading("packedimages/all.pack", GameAssets.fontNames);
            getEffects().load("smoke.p", 1.0f, 0.5f, 1, false);
            getEffects().emit(1500.0f, 1500.0f);
            initAfterLoad();
            mesh.c();
            needsInit = false;
            getConfig().flush();
        }
    }

    @Override
    protected void setupData(DataSync dataSync) {
        // The three data actions are added in chain order: load, save, then trail renderer.
        dataSync.add(new LoadAction(this)).add(new SaveAction(this)).add(new TrailRenderer(this));
    }

    @Override
    public void render() {
        // Clear color and depth buffers, then draw with additive blending.
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        Gdx.gl.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        Gdx.gl.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        super.render();
    }

    @Override
    public void setupInput() {
        setActions(new ItemAction[]{new InstallAction(this), new ExitAction(this)});
    }

    @Override
    protected GameInputProcessor createInputHandler() {
        return new TouchHandler(this);
    }

    @Override
    protected Stage createStage() {
        return new MainMenuScreen(this);
    }

    /**
     * MainMenuScreen sizes its background widget from these orientation-dependent values.
     */
    @Override
    public int getDesignWidth() {
        return width;
    }

    @Override
    public int getDesignHeight() {
        return height;
    }
}
