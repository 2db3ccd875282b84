/*
 * Closes the help screen on any click by finishing the HelpActivity it was built with.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseListener(HelpActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.finish();
    }
}
