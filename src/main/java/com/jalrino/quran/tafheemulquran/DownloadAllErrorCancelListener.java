/*
 * Dialog button handler built with the reader activity; cancelling rather than dismissing also
 * runs any cancel listener set on that dialog.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Closes the clicked dialog only. Activity fields are not read or changed.
 */
final class DownloadAllErrorCancelListener implements DialogInterface.OnClickListener {
    DownloadAllErrorCancelListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
