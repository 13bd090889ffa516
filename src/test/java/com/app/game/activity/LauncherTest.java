/*
 * start() builds and sets up the Launcher activity, runs the main looper for 200 ms so the game
 * loads, and keeps its LoadingScreen. The helpers then reach into that screen's ticker, asset
 * manager and effects to check what touch and key events change. Touches are sent in view pixels
 * but asserted in design units, so the tests also pin down the screen-to-design mapping.
 */
package com.app.game.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.app.game.entity.Ball;
import com.app.game.render.TrailRenderer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.d.a.widget.EffectWidget;
import com.game.screens.LoadingScreen;

import electric.screen.prank.org.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private Launcher launcher;
    private LoadingScreen game;

    private void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Gives posted frame work 200 ms of looper time, enough here for the screen to finish
        // loading before any assertion.
        frames(200);
        // Launcher is read as a GameActivity to reach its game field.
        game = ((GameActivity) launcher).game;
    }

    private static void frames(long millis) {
        // Moves the paused main looper's clock forward and runs whatever falls due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The view is 320 x 470; the design is 480 x 800 with y up. */
    private void touch(int action, float x, float y) {
        // The event goes to the layout's first child with zero times and meta state.
        launcher.layout.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Ball ball() {
        // 0x32 is 50, the same group ScreenTest reads its Ball from; the ball is the group's first
        // widget.
        return (Ball) game.getTicker().getGroup(0x32).get(0);
    }

    private Music shock() {
        return (Music) game.getAssetManager().get("shock.mp3");
    }

    private ParticleEffect particle() throws Exception {
        // The private sprites field is read by reflection, and peek() returns the array's last
        // entry, taken here as the smoke effect.
        Field sprites = EffectWidget.class.getDeclaredField("sprites");
        sprites.setAccessible(true);
        return (ParticleEffect) ((Array) sprites.get(game.getEffects())).peek();
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void startLoadsAndBuildsTheHiddenBall() throws Exception {
        start();
        assertEquals(1, game.getTicker().getGroup(0x32).size());
        assertFalse(ball().visible);
        // An x of 1500 is past the 480-unit design width, so the idle smoke sits off screen.
        assertEquals(1500f, particle().x, 0);
    }

    @Test
    public void touchMovesBallSmokeAndShockUntilRelease() throws Exception {
        start();
        // Worked mapping: x 160 × 480/320 = 240; y flips, (470 − 235) × 800/470 = 400.
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        assertTrue(ball().visible);
        assertEquals(240, ball().posX);
        assertEquals(400, ball().posY);
        assertEquals(240f, particle().x, 0.01f);
        assertEquals(400f, particle().y, 0.01f);
        assertTrue(shock().playing);
        assertTrue(vibrating());

        // The same mapping gives x 32 × 1.5 = 48 and y (470 − 47) × 800/470 = 720.
        touch(MotionEvent.ACTION_MOVE, 32, 47);
        assertEquals(48, ball().posX);
        assertEquals(720, ball().posY);
        assertEquals(720f, particle().y, 0.01f);

        touch(MotionEvent.ACTION_UP, 32, 47);
        assertFalse(ball().visible);
        assertEquals(1500f, particle().x, 0);
        assertFalse(shock().playing);
        assertFalse(vibrating());
        // Config logs analytics through Log.i with tag "Analytics", and the release has to leave a
        // message starting with "zapp".
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("zapp")));
    }

    @Test
    public void shockStartsAgainWhenItEndsWhileTheTouchHolds() {
        start();
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        // Ending the sound while the finger is still down has to start it again at once.
        shock().finish();
        assertTrue(shock().playing);
        touch(MotionEvent.ACTION_UP, 160, 235);
        assertFalse(shock().playing);
    }

    @Test
    public void boltsRunFromTheBottomEdgeToTheBallAndOnToTheTop() {
        start();
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        // Lets 100 ms pass so the bolt exists before it is drawn.
        frames(100);
        TextureRegion bolt = game.getAssets().getRegion(0);
        List<float[]> segments = new ArrayList<>();
        // Records each draw of the bolt region as a segment. It starts at (x, y + originY) and
        // ends width units further along the rotation angle. With width 100 and rotation 90, the
        // end is the start plus (0, 100).
        new TrailRenderer(game).render(ball(), new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
                if (region == bolt) {
                    double angle = Math.toRadians(rotation);
                    float startY = y + originY;
                    segments.add(new float[]{x, startY, x + width * (float) Math.cos(angle), startY + width * (float) Math.sin(angle)});
                }
            }
        });
        assertTrue(segments.size() > 2);
        // The chain starts at the bottom edge (y 0), ends at the top (y 800), shares an endpoint
        // between each pair of neighbours, and has one segment ending at the ball (240, 400).
        assertEquals(0f, segments.get(0)[1], 0.01f);
        assertEquals(800f, segments.get(segments.size() - 1)[3], 0.01f);
        for (int n = 1; n < segments.size(); n++) {
            assertEquals(segments.get(n - 1)[2], segments.get(n)[0], 0.01f);
            assertEquals(segments.get(n - 1)[3], segments.get(n)[1], 0.01f);
        }
        assertTrue(segments.stream().anyMatch(s -> Math.abs(s[2] - 240) < 0.01f && Math.abs(s[3] - 400) < 0.01f));
    }

    @Test
    public void soundSetToTwoLeavesTheTouchSilent() {
        // Written before start() so the game reads Sound 2 from "prefs1" while it loads.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs1", Context.MODE_PRIVATE).edit().putLong("Sound", 2).commit();
        start();
        touch(MotionEvent.ACTION_DOWN, 160, 235);
        assertTrue(ball().visible);
        assertFalse(shock().playing);
    }

    @Test
    public void backFinishesOnTheNextFrame() {
        start();
        launcher.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back only queues the exit; the activity is finishing only after the next 50 ms of looper
        // time.
        assertFalse(launcher.isFinishing());
        frames(50);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void firstLaunchStoresTheAppVersion() {
        start();
        assertEquals("1.0", game.getConfig().getVersion());
        // The first launch stores the running version, so both reads give "1.0".
        assertEquals("1.0", game.getConfig().getStoredVersion());
    }
}
