/*
 * Dialog button handler that closes the clicked dialog and the reader's part list, then has
 * showPartsDialog open the list again, so the user is back at the part picker.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class CancelDownloadAllListener implements DialogInterface.OnClickListener {
    CancelDownloadAllListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both the clicked dialog and the activity's partsDialog are closed before the part picker
        // opens again.
        dialog.cancel();
        this.activity.partsDialog.cancel();
        this.activity.showPartsDialog();
    }

    final SuraActivity_NEW activity;
}
