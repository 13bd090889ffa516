/*
 * Gives Config the platform services that need an Activity. Each method goes straight to the
 * wrapped activity or one of its system services, and the class holds no state of its own besides
 * that activity.
 */
package com.app.game.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Does for Config what needs the activity.
 */
public class ActivityBridge {
    /**
     * Waveform timings in milliseconds, alternating off and on: 0 ms off, then 1000 ms on. Repeat
     * index 0 loops from the start, so the vibration runs until cancel().
     */
    private static final long[] VIBRATION = {0, 1000};

    private final Activity activity;

    public ActivityBridge(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void finish() {
        activity.finish();
    }

    public void open(String uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Vibrates until called with false.
     */
    public void vibrate(boolean on) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (on) {
            vibrator.vibrate(VibrationEffect.createWaveform(VIBRATION, 0));
        } else {
            vibrator.cancel();
        }
    }

    public String getVersion() {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so a miss is rethrown unchecked instead of
            // being passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    public SharedPreferences getPreferences() {
        return activity.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void openOptionsMenu() {
        // Menu work belongs on the UI thread, so the call is posted there. runOnUiThread runs it
        // at once when already on that thread.
        activity.runOnUiThread(activity::openOptionsMenu);
    }

    public boolean isOnline() {
        // A null from getActiveNetworkInfo means no active network, which counts as offline.
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
