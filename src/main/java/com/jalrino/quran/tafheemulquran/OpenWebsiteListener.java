/*
 * Opens the myURL string resource with ACTION_VIEW on each click; OptionsMenu attaches it to the
 * logo image in the about dialog, and it starts the view through the menu's activity.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenWebsiteListener implements View.OnClickListener {

    final OptionsMenu menu;

    OpenWebsiteListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(View view) {
        menu.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(menu.activity.getString(R.string.myURL)
                        )
                )
        );
    }
}
