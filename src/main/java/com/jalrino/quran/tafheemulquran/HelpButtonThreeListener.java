package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, the same as button two.
 */
final class HelpButtonThreeListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonThreeListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity.showTopicNote(activity);
    }
}
