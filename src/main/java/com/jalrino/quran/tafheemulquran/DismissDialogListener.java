/*
 * Dialog button handler that just cancels its own dialog; the activity passed in is kept but
 * onClick does not use it.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    DismissDialogListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
