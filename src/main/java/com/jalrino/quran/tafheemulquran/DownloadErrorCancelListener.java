/*
 * Dialog button handler that holds the reader activity; cancelling instead of dismissing also
 * triggers any OnCancelListener registered on the clicked dialog.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Cancels only the clicked dialog. The activity's own partsDialog is left as it is.
 */
final class DownloadErrorCancelListener implements DialogInterface.OnClickListener {
    DownloadErrorCancelListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
