package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Delegates to HelpActivity.access$200.
 */
final class HelpButtonTwoListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonTwoListener(HelpActivity helphostactivity)
    {
        activity = helphostactivity;
    }

    public final void onClick(View v)
    {
        HelpActivity.access$200(activity);
    }
}
