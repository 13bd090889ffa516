/*
 * Handles the rate button in RatePrompt's dialog. It dismisses the dialog first; if the config
 * reports online, it records the click, shows a toast and opens the store page for the app's
 * package through a market URI, otherwise it shows an offline toast. Analytics are flushed in both
 * cases.
 */
package com.jalnevex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateClickListener implements android.view.View.OnClickListener {
    final RatePrompt owner;

    RateClickListener(RatePrompt ratePrompt) {
        owner = ratePrompt;
    }

    @Override
    public void onClick(View view) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }
        if (owner.game.getConfig().isOnline()) {
            owner.recordClick();
            Toast.makeText(owner.context, owner.resolveString(RatePrompt.rateToastKey), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + owner.packageName));
            try {
                owner.context.startActivity(intent);
                // Reached only if startActivity did not throw, so onRateOpened reports an actual
                // launch of the store link.
                owner.game.getConfig().onRateOpened();
            } catch (ActivityNotFoundException e) {
                // No app here opens the store link: the dialog is gone and nothing is opened.
            }
        } else {
            Toast.makeText(owner.context, owner.resolveString(RatePrompt.offlineToastKey), Toast.LENGTH_LONG).show();
        }
        owner.flushAnalytics();
    }
}
