/*
 * Hides the MainListActivity seek frame on click; GONE also removes it from layout, freeing its
 * space.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class HideViewClickListener implements View.OnClickListener {
    final MainListActivity activity;

    HideViewClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.seekFrame.setVisibility(View.GONE);
        
    }
}
