/*
 * Checks that each release of key 248 on the launcher activity flips the game's input processor,
 * first off and then back on.
 */
package com.game.core.action;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;

import electric.screen.prank.org.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void key248TogglesInputOffAndOn() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // At 16 ms a frame, 200 ms of idling runs about a dozen frames, the first of which calls
        // the game's create.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        GameInputProcessor input = (GameInputProcessor) Gdx.input.processor;

        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 248));
        assertFalse(input.enabled);
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 248));
        assertTrue(input.enabled);
    }
}
