/*
 * Holds the activity and the dialog's checkbox; on click it may record the opt-out through
 * AppUtils and then starts the activity's next download.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Confirm button of a dialog with a "do not show again" checkbox, leading on to
 * downloadNextPart.
 */
final class ConfirmDownloadAllListener implements DialogInterface.OnClickListener {
    final SuraActivity_NEW activity;
    private final CheckBox checkBox;

    ConfirmDownloadAllListener(SuraActivity_NEW activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The opt-out is saved only when checked, and before downloadNextPart runs.
        if (this.checkBox.isChecked()) {
            AppUtils.markDoNotShow(this.activity);
        }
        // Runs before the dialog is cancelled, so downloadNextPart is called while the prompt is
        // still on screen.
        this.activity.downloadNextPart();
        dialog.cancel();
    }
}
