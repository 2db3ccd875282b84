package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Forwards every click to DisclaimerActivity.dismissDisclaimer with the activity held here.
 */
final class DisclaimerActionListener implements View.OnClickListener {

    final DisclaimerActivity activity;

    DisclaimerActionListener(DisclaimerActivity disclaimerActivity) {
        this.activity = disclaimerActivity;
    }

    public final void onClick(View v) {
        DisclaimerActivity.dismissDisclaimer(activity);
    }
}
