/*
 * Confirm button for playing a part. It saves the forced-download flag and the activity's current
 * part before calling playCurrentPart, then cancels the dialog.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class ConfirmSuraListener implements DialogInterface.OnClickListener {
    ConfirmSuraListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values are written before playCurrentPart runs, so that call already sees them.
        AppUtils.setForcedDownload(this.activity, true);
        AppUtils.setPart(this.activity, this.activity.part);
        this.activity.playCurrentPart();
        dialog.cancel();
    }

    final SuraActivity_NEW activity;
}
