package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, as buttons three to six also do.
 */
final class HelpButtonTwoListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonTwoListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity.showTopicNote(activity);
    }
}
