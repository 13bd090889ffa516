package com.jalnevex;

import android.os.Handler;
import android.os.Looper;

/**
 * Checks off the UI thread whether the prompt is due, and shows it on the UI thread.
 */
class RateTask extends Thread {
    final RatePrompt owner;

    RateTask(RatePrompt ratePrompt) {
        owner = ratePrompt;
    }

    @Override
    public void run() {
        // Runs on this thread; show is posted to the main looper, since views may only be touched
        // on the UI thread.
        if (owner.shouldShow()) {
            new Handler(Looper.getMainLooper()).post(owner::show);
        }
    }
}
