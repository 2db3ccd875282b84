/*
 * OK button of the translation dialog. It writes the radio button and the three checkboxes to the
 * TrXXX, TrUMM, TrEMM and TrTLT booleans and closes the dialog. It then refreshes the activity's
 * translation label and the sura list.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class TranslationSaveListener implements DialogInterface.OnClickListener {
    final TranslationDialogClickListener parent;
    private final RadioButton noTranslationButton;
    private final CheckBox ummBox;
    private final CheckBox emmBox;
    private final CheckBox tltBox;

    TranslationSaveListener(TranslationDialogClickListener parent, RadioButton noTranslationButton, CheckBox ummBox, CheckBox emmBox, CheckBox tltBox) {
        this.parent = parent;
        this.noTranslationButton = noTranslationButton;
        this.ummBox = ummBox;
        this.emmBox = emmBox;
        this.tltBox = tltBox;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each flag is written with its current state, so an unchecked box stores false instead of
        // keeping its old value.
        AppUtils.setDefaultBoolean(this.parent.activity, "TrXXX", this.noTranslationButton.isChecked());
        AppUtils.setDefaultBoolean(this.parent.activity, "TrUMM", this.ummBox.isChecked());
        AppUtils.setDefaultBoolean(this.parent.activity, "TrEMM", this.emmBox.isChecked());
        AppUtils.setDefaultBoolean(this.parent.activity, "TrTLT", this.tltBox.isChecked());
        dialog.cancel();
        // The summary is read only after all four flags are saved, so it shows the new choice.
        this.parent.activity.translationText.setText(AppUtils.getTranslationSummary(this.parent.activity));
        // This makes the list rebuild its visible rows after the translation settings change.
        this.parent.activity.suraAdapter.notifyDataSetChanged();
    }
}
