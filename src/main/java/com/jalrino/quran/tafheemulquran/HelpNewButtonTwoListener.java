package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, as buttons three to six also do.
 */
final class HelpNewButtonTwoListener implements View.OnClickListener {
    final HelpActivity_new activity;

    HelpNewButtonTwoListener(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity_new.showTopicNote(activity);
    }
}
