package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, the same as button two.
 */
final class HelpButtonSixListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonSixListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity.showTopicNote(activity);
    }
}
