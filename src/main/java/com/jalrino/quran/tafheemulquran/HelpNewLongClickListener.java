/*
 * Swallows long presses on the view it is set on, because returning true marks the event as
 * consumed.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class HelpNewLongClickListener implements View.OnLongClickListener {
    final HelpActivity_new activity;

    HelpNewLongClickListener(HelpActivity_new activity)
    {
        this.activity = activity;
    }

    public final boolean onLongClick(View v)
    {
        return true;
    }
}
