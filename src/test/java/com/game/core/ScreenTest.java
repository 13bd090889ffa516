/*
 * Tests the core classes against a started launcher plus a second LoadingScreen built on its own
 * Config and ActivityBridge. Each test adds widgets to that screen's ticker, reads the "prefs1"
 * preferences, or steps timelines by hand through the stage root's act(delta).
 */
package com.game.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.app.game.activity.ActivityBridge;
import com.app.game.entity.Ball;
import com.d.a.widget.BadgeWidget;
import com.d.a.widget.ImageWidget;
import com.game.core.config.Config;
import com.game.core.widget.tween.accessor.ImageWidgetAccessor;
import com.game.screens.LoadingScreen;
import com.game.screens.ScreenFactory;

import electric.screen.prank.org.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
    private Launcher launcher;
    private LoadingScreen screen;

    /** A started app (which registers the tween accessors), and a screen of its own for the rules. */
    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        screen = new LoadingScreen(new Config(new ActivityBridge(launcher)), false);
    }

    private SharedPreferences prefs() {
        return launcher.getSharedPreferences("prefs1", Context.MODE_PRIVATE);
    }

    /**
     * Adds a BadgeWidget to the screen's ticker, with frame and level as the last two values given
     * to configure.
     */
    private BadgeWidget badge(int frame, int level) {
        BadgeWidget badge = new BadgeWidget();
        badge.configure(200, 300, 40, 40, "?", frame, level);
        screen.getTicker().add(badge);
        return badge;
    }

    @Test
    public void badgeSequenceShowsTheBadgeAfterItsDelayAndFinishesOnceThenStartsAfresh() {
        BadgeWidget first = badge(30, 15);
        BadgeWidget second = badge(60, 0);
        int[] finished = {0};
        RewardAnimator reward = screen.getRewardAnimator().setRunning(true).setOnFinish((type, source) -> finished[0]++);
        Stage.Root root = screen.getStage().root;

        // Starts the sequence; each root.act then advances its timeline by the given seconds. The
        // first badge is still hidden at 0.5 s and shows by 1.1 s.
        reward.animateNext();
        root.act(0.5f);
        assertFalse(first.visible);
        root.act(0.6f);
        assertTrue(first.visible);
        assertEquals(0, finished[0]);
        // At 1.6 s the sequence finishes once, and two more seconds leave the count at 1.
        root.act(0.5f);
        assertEquals(1, finished[0]);
        root.act(1f);
        root.act(1f);
        assertEquals(1, finished[0]);

        // A second run starts afresh: the first badge is hidden again, the second is still hidden
        // at 1.5 s and shows by 2.1 s, and that run counts one more finish.
        reward.animateNext();
        assertFalse(first.visible);
        root.act(1.5f);
        assertFalse(second.visible);
        root.act(0.6f);
        assertTrue(second.visible);
        assertEquals(2, finished[0]);
    }

    @Test
    public void accessorTweensWidgetFieldsByTypeAndTheCameraSize() {
        ImageWidgetAccessor accessor = new ImageWidgetAccessor(screen);
        Ball ball = new Ball();
        ball.posX = 10;
        float[] values = new float[1];
        accessor.getValues(ball, 1, values);
        assertEquals(10f, values[0], 0);
        accessor.setValues(ball, 2, new float[]{20});
        accessor.setValues(ball, 5, new float[]{1});
        assertEquals(20, ball.posY);
        assertTrue(ball.visible);
        // Type 9 is unlisted, so the write leaves the ball unchanged (scale stays 1) and the read
        // gives 0.
        accessor.setValues(ball, 9, new float[]{3});
        accessor.getValues(ball, 9, values);
        assertEquals(0f, values[0], 0);
        assertEquals(1f, ball.scale, 0);

        // A null target with type -1 reads 0, and writing to it must not throw.
        accessor.getValues(null, -1, values);
        assertEquals(0f, values[0], 0);
        accessor.setValues(null, -1, values);

        ImageWidget camera = new ImageWidget();
        // setToOrtho sets the viewport to 480 x 800; only the height is then written, to 600, so
        // the width still reads 480.
        camera.setToOrtho(false, 480, 800);
        accessor.setValues(camera, 8, new float[]{600});
        accessor.getValues(camera, 7, values);
        assertEquals(480f, values[0], 0);
        assertEquals(600f, camera.viewportHeight, 0);
    }

    @Test
    public void setActionsCreatesTheInputHandlerWhenNoneExistsYet() {
        // With no input handler yet, setupInput has to create one.
        screen.setupInput();
        assertNotNull(screen.getInputHandler());
    }

    @Test
    public void sceneLinesOfUnknownTypesAreSkipped() {
        Stage stage = new Stage(screen, "", "scene1.s") {
            public void show() {
            }

            public void enter() {
            }

            public void dispose() {
            }
        };
        // The first run finds "Sparks" unregistered and the second maps it to type 7; neither adds
        // anything to group 50.
        stage.setFactory(new ScreenFactory());
        stage.runAction("MAIN_MENU_ACTION");
        assertEquals(0, screen.getTicker().getGroup(50).size());
        screen.getTicker().registerType("Sparks", 7);
        stage.runAction("MAIN_MENU_ACTION");
        assertEquals(0, screen.getTicker().getGroup(50).size());

        // registerType replaces the earlier mapping, so "Sparks" now means 50, and the scene line
        // yields a Ball at 240, 400.
        screen.getTicker().registerType("Sparks", 50);
        stage.runAction("MAIN_MENU_ACTION");
        Ball ball = (Ball) screen.getTicker().getGroup(50).get(0);
        assertEquals(240, ball.posX);
        assertEquals(400, ball.posY);
    }

    @Test
    public void dailyRewardGivesTwelveCoinsFirstThenFiveOnEachNewDay() {
        DailyRewardManager reward = new DailyRewardManager(screen);
        // The first claim on empty prefs is a first visit with a new-day reward, leaving 12 coins.
        reward.claimReward();
        assertTrue(reward.isFirstVisit());
        assertTrue(reward.hasNewDayReward());
        assertEquals(12, prefs().getLong("coins", 0));

        // A second claim without a day change adds nothing and is no longer a first visit.
        reward.claimReward();
        assertFalse(reward.isFirstVisit());
        assertFalse(reward.hasNewDayReward());
        assertEquals(12, prefs().getLong("coins", 0));

        // Setting prevDay to 1 counts as a new day here: the next claim adds 5, so 12 + 5 = 17.
        prefs().edit().putLong("prevDay", 1).commit();
        reward.claimReward();
        assertTrue(reward.hasNewDayReward());
        assertEquals(17, prefs().getLong("coins", 0));
    }
}
