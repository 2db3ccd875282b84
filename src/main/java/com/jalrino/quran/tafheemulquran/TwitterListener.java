/*
 * On each click, starts an ACTION_VIEW intent for the address in the TwitterURL string resource,
 * using the activity held by the OptionsMenu that created it.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TwitterListener implements View.OnClickListener {

    final OptionsMenu menu;

    TwitterListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(View view) {
        menu.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(menu.activity.getString(R.string.TwitterURL))));
    }
}
