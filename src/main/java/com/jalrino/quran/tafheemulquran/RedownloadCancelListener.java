/*
 * Negative-button handler of the prompt opened by SuraPartLongClickListener; it keeps that
 * listener in a field, and cancel() also runs the dialog's cancel listener.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * "No" handler of the re-download dialog. It only closes the dialog and leaves the part as stored.
 */
final class RedownloadCancelListener implements DialogInterface.OnClickListener {
    final SuraPartLongClickListener parent;

    RedownloadCancelListener(SuraPartLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
