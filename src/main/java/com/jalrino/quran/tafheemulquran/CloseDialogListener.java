/*
 * Dialog button handler that cancels whichever dialog it is attached to; the stored activity is
 * not read by onClick.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
    final SuraActivity_NEW activity;

    CloseDialogListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
