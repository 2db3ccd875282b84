/*
 * Dialog button handler built with the reader activity and kept in a field; cancel() closes the
 * dialog and runs its cancel listener, if one is set.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Cancels the clicked dialog only. The activity reference is not used in this handler.
 */
final class DownloadAllNoConnectionListener implements DialogInterface.OnClickListener {
    DownloadAllNoConnectionListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
