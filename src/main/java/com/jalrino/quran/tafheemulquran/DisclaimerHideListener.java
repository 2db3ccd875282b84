/*
 * Forwards every click on the view it is attached to to DisclaimerActivity.dismissDisclaimer,
 * passing the activity given at construction.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class DisclaimerHideListener implements View.OnClickListener {

    final DisclaimerActivity activity;

    DisclaimerHideListener(DisclaimerActivity disclaimerActivity) {
        this.activity = disclaimerActivity;
    }

    public final void onClick(View v) {
        DisclaimerActivity.dismissDisclaimer(activity);

    }
}
