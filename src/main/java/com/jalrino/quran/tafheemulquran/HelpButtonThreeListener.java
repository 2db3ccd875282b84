package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Delegates to HelpActivity.access$200, the same as button two.
 */
final class HelpButtonThreeListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonThreeListener(HelpActivity helphostactivity)
    {
        activity = helphostactivity;
    }

    public final void onClick(View v)
    {
        HelpActivity.access$200(activity);
    }
}
