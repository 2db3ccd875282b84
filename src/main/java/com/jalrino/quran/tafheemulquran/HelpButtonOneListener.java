package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Delegates to HelpActivity.access$100.
 */
final class HelpButtonOneListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonOneListener(HelpActivity helphostactivity)
    {
        activity = helphostactivity;
    }

    public final void onClick(View v)
    {
    	HelpActivity.access$100(activity);
    }
}
