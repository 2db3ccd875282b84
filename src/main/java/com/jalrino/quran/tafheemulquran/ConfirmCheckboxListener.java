package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Confirm button of a dialog that has a "do not show again" checkbox.
 */
final class ConfirmCheckboxListener implements DialogInterface.OnClickListener {
    final SuraActivity_NEW activity;
    private final CheckBox checkBox;

    ConfirmCheckboxListener(SuraActivity_NEW activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The opt-out is stored only when the box is checked and before downloadPart runs. An
        // unchecked box does not undo an earlier opt-out.
        if (this.checkBox.isChecked()) {
            AppUtils.markDoNotShow(this.activity);
        }
        this.activity.downloadPart();
        dialog.cancel();
    }
}
