/*
 * Counterpart of the button-one handler for HelpActivity_new: a click calls its static
 * showHelpPage with the stored activity.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help page.
 */
final class HelpNewButtonOneListener implements View.OnClickListener {
    final HelpActivity_new activity;

    HelpNewButtonOneListener(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity_new.showHelpPage(activity);
    }
}
