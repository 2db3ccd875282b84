/*
 * Button handler that only cancels the dialog it is attached to; onClick never reads the stored
 * activity.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class DismissAlertListener implements DialogInterface.OnClickListener {
    DismissAlertListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
