package com.jalrino.quran.tafheemulquran;

import android.view.View;

/**
 * Delegates to HelpActivity_new.access$100, the same as button two.
 */
final class HelpNewButtonFiveListener implements View.OnClickListener {
    final HelpActivity_new activity;

    HelpNewButtonFiveListener(HelpActivity_new helprunner)
    {
        activity = helprunner;
    }

    public final void onClick(View v)
    {
        HelpActivity_new.access$100(activity);
    }
}
