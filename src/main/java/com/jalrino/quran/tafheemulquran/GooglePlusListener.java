/*
 * On each click, starts an ACTION_VIEW intent for the address in the GooglePlusURL string
 * resource, using the activity held by the OptionsMenu that created it.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class GooglePlusListener implements View.OnClickListener {

    final OptionsMenu menu;

    GooglePlusListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(View v) {
        menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(menu.activity.getString(R.string.GooglePlusURL))));
    }
}
