package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, the same as button two.
 */
final class HelpNewButtonThreeListener implements View.OnClickListener {
    final HelpActivity_new activity;

    HelpNewButtonThreeListener(HelpActivity_new helprunner)
    {
        activity = helprunner;
    }

    public final void onClick(View v)
    {
        HelpActivity_new.showTopicNote(activity);
    }
}
