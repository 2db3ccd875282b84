/*
 * Button handler that closes the About dialog by cancelling it; it keeps the OptionsMenu passed to
 * its constructor in a package-visible field.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * This is the About dialog's neutral button. cancel() also fires any cancel listener, which
 * dismiss() would not.
 */
final class AboutCloseListener implements DialogInterface.OnClickListener {

    final OptionsMenu menu;

    AboutCloseListener(OptionsMenu optionsMenu) {
        this.menu = optionsMenu;
    }

    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
