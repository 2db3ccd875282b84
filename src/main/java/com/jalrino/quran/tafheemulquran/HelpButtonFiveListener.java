package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Shows the help topic note, the same as button two.
 */
final class HelpButtonFiveListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpButtonFiveListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        HelpActivity.showTopicNote(activity);
    }
}
