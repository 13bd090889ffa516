package com.game.core.config;

import android.util.Log;

import app.core.Timeline;
import com.app.game.activity.ActivityBridge;
import com.game.core.BaseScreen;
import com.game.core.Strings;
import com.jalnevex.RatePrompt;

/**
 * What the game needs from the platform: the activity, the rate prompt, analytics and the stored
 * version. Analytics is a plain stand-in: each event goes to Android's log, tag "Analytics".
 */
public class Config {
    /**
     * LauncherTest looks for events under this tag.
     */
    private static final String TAG = "Analytics";
    /**
     * Key in the "config" preferences.
     */
    private static final String STORED_VERSION = "version";
    /** The rate prompt first shows this long after the first launch, then this long after each answer. */
    private static final long RATE_FIRST_DELAY_MINUTES = 60;
    /**
     * 3 * 24 * 60 = 4320 minutes, three days.
     */
    private static final long RATE_REPEAT_DELAY_MINUTES = 3 * 24 * 60;
    /** After the first rate click the prompt keeps showing for this many hours, plus up to the random ones. */
    private static final int RATE_MIN_HOURS = 7 * 24;
    /**
     * 7 * 24 = 168 hours each, one week.
     */
    private static final int RATE_RANDOM_HOURS = 7 * 24;

    private final ActivityBridge bridge;
    private String appId;
    private BaseScreen screen;
    private RatePrompt ratePrompt;
    private boolean paused;

    public Config(ActivityBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * Must run before register, which hands appId to RatePrompt, and before install.
     */
    public void configure(String appId) {
        this.appId = Strings.decode(appId);
    }

    /**
     * Must run before resume, togglePause and dispose, which use the screen and the prompt.
     */
    public void register(BaseScreen screen) {
        this.screen = screen;
        ratePrompt = new RatePrompt(true, bridge.getContext(), screen, appId, RATE_FIRST_DELAY_MINUTES,
                RATE_REPEAT_DELAY_MINUTES, RATE_MIN_HOURS, RATE_RANDOM_HOURS);
        // Counts one launch per register call.
        ratePrompt.recordLaunch();
    }

    public void resume() {
        ratePrompt.runAsync();
    }

    public void exit() {
        bridge.finish();
    }

    public void install() {
        bridge.open("market://details?id=" + appId);
    }

    public void setActive(boolean active) {
        // true vibrates without end until setActive(false).
        bridge.vibrate(active);
    }

    public void logEvent(String name, String a, String b) {
        // Null arguments print as "null"; onRateOpened logs "rateOpened null null".
        Log.i(TAG, name + " " + a + " " + b);
    }

    public void sendEvent(String name, String a, String b) {
        logEvent(name, a, b);
    }

    public void flush() {
        // commit writes synchronously on the calling thread; its result is ignored.
        bridge.getPreferences().edit().putString(STORED_VERSION, getVersion()).commit();
    }

    public String getVersion() {
        return bridge.getVersion();
    }

    public String getStoredVersion() {
        // "" until flush has stored a version.
        return bridge.getPreferences().getString(STORED_VERSION, "");
    }

    /**
     * The first call disables the input handler; the next re-enables it through its listener.
     */
    public void togglePause() {
        // paused starts false, so the first call pauses.
        paused = !paused;
        if (paused) {
            screen.getInputHandler().setEnabled(false);
        } else {
            screen.getInputHandler().getListener().onEvent(0, null);
        }
    }

    public void openMenu() {
        bridge.openOptionsMenu();
    }

    public boolean isOnline() {
        return bridge.isOnline();
    }

    public void onRateOpened() {
        logEvent("rateOpened", null, null);
    }

    public void dispose() {
        // register must have run first.
        ratePrompt.clearReferences();
    }

    public static void releaseAll() {
        // Static: resets the one shared Timeline, for every screen.
        Timeline.getInstance().reset();
    }
}
