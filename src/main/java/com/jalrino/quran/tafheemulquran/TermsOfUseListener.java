/*
 * Handles the about dialog's Terms of use button by starting DisclaimerActivity from the
 * application context of the menu's activity; the dialog and button index go unused.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.content.Intent;

final class TermsOfUseListener implements DialogInterface.OnClickListener {

    final OptionsMenu menu;

    TermsOfUseListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(DialogInterface dialog, int id) {
        Intent terms = new Intent(menu.activity.getApplicationContext(), DisclaimerActivity.class);
        menu.activity.startActivity(terms);
    }
}
