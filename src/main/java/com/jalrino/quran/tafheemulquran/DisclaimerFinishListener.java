/*
 * Closes the held DisclaimerActivity on every click by calling finish on it, without going through
 * dismissDisclaimer.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class DisclaimerFinishListener implements View.OnClickListener {

    final DisclaimerActivity activity;

    DisclaimerFinishListener(DisclaimerActivity disclaimerActivity) {
        this.activity = disclaimerActivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
