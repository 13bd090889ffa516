package com.jalnevex;

import android.view.View;

/**
 * Handles the later button: dismisses the dialog and counts the prompt.
 */
class LaterClickListener implements android.view.View.OnClickListener {
    final RatePrompt owner;

    LaterClickListener(RatePrompt ratePrompt) {
        owner = ratePrompt;
    }

    @Override
    public void onClick(View view) {
        if (owner.dialog != null) {
            // The dialog may be null; the click is recorded either way.
            owner.dialog.dismiss();
        }
        owner.recordClick();
        owner.flushAnalytics();
    }
}
