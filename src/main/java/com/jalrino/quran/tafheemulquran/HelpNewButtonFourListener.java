package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, the same as button two.
 */
final class HelpNewButtonFourListener implements View.OnClickListener {
    final HelpActivity_new activity;

    HelpNewButtonFourListener(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity_new.showTopicNote(activity);
    }
}
