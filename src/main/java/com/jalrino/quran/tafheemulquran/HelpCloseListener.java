package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Closes the help screen.
 */
final class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseListener(HelpActivity helphostactivity)
    {
        activity = helphostactivity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }
}
