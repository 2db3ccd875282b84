/*
 * Forwards a click to the static HelpActivity.showHelpPage with the activity given at
 * construction, ignoring the clicked view.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help page.
 */
final class HelpButtonOneListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonOneListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
    	HelpActivity.showHelpPage(activity);
    }
}
