/*
 * Lets a view click open the MainListActivity options menu in code, as a menu key would.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class OpenMenuClickListener implements View.OnClickListener {
    final MainListActivity activity;

    OpenMenuClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View v)
    {
        activity.openOptionsMenu();
    }
}
