/*
 * Tests the rate prompt in two ways: through the dialog the launcher shows on start, and by
 * calling a RatePrompt built by hand. The dialog tests seed the prefs1 store so the prompt is due,
 * press its rate or later button, and then check the toast, any started store activity, the
 * analytics logs and the stored next show time. The direct tests edit prefs1 between calls to
 * shouldShow and recordClick, because each result depends on the values in that store.
 */
package com.jalnevex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.app.game.activity.ActivityBridge;
import com.game.core.config.Config;
import com.game.screens.LoadingScreen;

import electric.screen.prank.org.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * Set by startDue or prompt; the click tests read the activities it started through its
     * shadow.
     */
    private Launcher launcher;

    /**
     * Edits to this store use commit(), which writes synchronously, so the values are in place
     * before the activity or prompt reads them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs1", Context.MODE_PRIVATE);
    }

    /** Starts the app with its first launch long past, so the prompt is due, and waits for it. */
    private Dialog startDue() throws InterruptedException {
        // The offline test later expects the seeded value 1 to be left unchanged.
        prefs().edit().putLong(RateKeys.FIRST_LAUNCH, 1).putLong(RateKeys.NEXT_SHOW_TIME, 1).commit();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Gives up after 200 rounds of a 10 ms sleep and a main-looper idle, about 2 s; if no
        // dialog appeared by then, getLatestDialog is null and the next line fails with a
        // NullPointerException.
        for (int n = 0; n < 200 && ShadowDialog.getLatestDialog() == null; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The dialog's rate (1) or later (2) button. */
    private static void click(Dialog dialog, int button) {
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
    }

    @Test
    public void rateWhileOnlineOpensTheStorePageAndPostponesThePrompt() throws Exception {
        Dialog dialog = startDue();
        click(dialog, 1);
        assertFalse(dialog.isShowing());
        assertEquals("#" + RatePrompt.rateToastKey, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns the oldest activity intent Robolectric recorded; here it
        // must be a market: link to the app's own package.
        Intent store = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=electric.screen.prank.org", store.getDataString());
        // A successful rate moves the next show time from the seeded 1 to a time in the future.
        assertTrue(prefs().getLong(RateKeys.NEXT_SHOW_TIME, 0) > System.currentTimeMillis());
    }

    @Test
    public void rateWithNoAppForTheStoreLinkKeepsTheGameRunning() throws Exception {
        Dialog dialog = startDue();
        // With checkActivities(true), startActivity throws ActivityNotFoundException when no
        // activity resolves the intent, as on a device without a store app; the test then expects
        // the dialog closed and no analytics line starting with rateOpened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(dialog, 1);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("rateOpened")));
    }

    @Test
    public void rateWhileOfflineOnlyShowsTheToast() throws Exception {
        Dialog dialog = startDue();
        // A null active network is how this test makes the device look offline.
        shadowOf((ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(dialog, 1);
        assertEquals("#" + RatePrompt.offlineToastKey, ShadowToast.getTextOfLatestToast());
        // Offline, no activity is started and the next show time stays at the seeded 1, so the
        // prompt is still due.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(1, prefs().getLong(RateKeys.NEXT_SHOW_TIME, 0));
    }

    @Test
    public void laterDismissesAndPostponesThePrompt() throws Exception {
        Dialog dialog = startDue();
        click(dialog, 2);
        assertFalse(dialog.isShowing());
        // Later starts no activity but still postpones, unlike the offline case.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(prefs().getLong(RateKeys.NEXT_SHOW_TIME, 0) > System.currentTimeMillis());
    }

    private RatePrompt prompt() {
        // Only create() runs, not setup(), so the activity is never resumed, no frames are posted
        // and the test drives the prompt itself.
        launcher = Robolectric.buildActivity(Launcher.class).create().get();
        return new RatePrompt(false, launcher, new LoadingScreen(new Config(new ActivityBridge(launcher)), false), "id", 0, 60, 24, 1);
    }

    @Test
    public void promptShowsOnlyAfterALaunchPastTheNextShowTimeAndBeforeTheSnoozeEnd() {
        RatePrompt prompt = prompt();
        long now = System.currentTimeMillis();
        // With the show time already 1 s past, a launch count of 0 keeps the prompt hidden, and a
        // count of 3 shows it.
        prefs().edit().putLong(RateKeys.LAUNCH_COUNT, 0).putLong(RateKeys.NEXT_SHOW_TIME, now - 1000).commit();
        assertFalse(prompt.shouldShow());
        prefs().edit().putLong(RateKeys.LAUNCH_COUNT, 3).commit();
        assertTrue(prompt.shouldShow());
        prefs().edit().putLong(RateKeys.NEXT_SHOW_TIME, now + 60000).commit();
        assertFalse(prompt.shouldShow());
        // With the show time back in the past, a snooze end 60 s ahead shows the prompt and one 1
        // s ago hides it.
        prefs().edit().putLong(RateKeys.NEXT_SHOW_TIME, now - 1000).putLong(RateKeys.SNOOZE_UNTIL, now + 60000).commit();
        assertTrue(prompt.shouldShow());
        prefs().edit().putLong(RateKeys.SNOOZE_UNTIL, now - 1000).commit();
        assertFalse(prompt.shouldShow());
    }

    @Test
    public void onlyTheFirstClickSetsTheSnoozeEnd() {
        RatePrompt prompt = prompt();
        long before = System.currentTimeMillis();
        // The click time is not known exactly, so the snooze end must lie between 86,400,000 ms
        // (24 h) after the time read before the click and the same span after the time read once
        // it returned.
        prompt.recordClick();
        long snooze = prefs().getLong(RateKeys.SNOOZE_UNTIL, 0);
        assertTrue(snooze >= before + 24 * 3600000L && snooze <= System.currentTimeMillis() + 24 * 3600000L);
        // A second click leaves the snooze end unchanged but still counts, so ClickRateCount
        // reaches 2.
        prompt.recordClick();
        assertEquals(snooze, prefs().getLong(RateKeys.SNOOZE_UNTIL, 0));
        assertEquals(2, prefs().getLong("ClickRateCount", 0));
    }
}
