/*
 * On each click, opens the page through AppUtils.openFacebookPage with the activity of the
 * OptionsMenu that created this listener.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class FacebookListener implements View.OnClickListener {

    final OptionsMenu menu;

    FacebookListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(View view) {
        AppUtils.openFacebookPage(menu.activity);
    }
}
