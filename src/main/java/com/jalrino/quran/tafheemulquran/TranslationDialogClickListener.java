/*
 * Opens the translation picker. It inflates the dialog layout, loads its radio button and three
 * checkboxes from the stored TrXXX, TrUMM, TrEMM and TrTLT booleans, and wires them together. The
 * radio button clears the boxes through TranslationClearListener. Each box click calls
 * SuraActivity_NEW.checkOptionLocked and then updateNoneOption. The OK button hands all four views
 * to TranslationSaveListener, which writes them back. Every click builds a fresh view, dialog and
 * set of listeners.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

public final class TranslationDialogClickListener implements View.OnClickListener {
    final SuraActivity_NEW activity;

    public TranslationDialogClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LayoutInflater inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_translation, null);

        RadioButton noTranslationButton = (RadioButton) dialogView.findViewById(R.id.radioNoTranslation);
        CheckBox ummBox = (CheckBox) dialogView.findViewById(R.id.cbUMM);
        CheckBox emmBox = (CheckBox) dialogView.findViewById(R.id.cbEMM);
        CheckBox tltBox = (CheckBox) dialogView.findViewById(R.id.cbTLT);

        // The saved flags are read again on each open, so changes closed without OK do not show up
        // the next time.
        noTranslationButton.setChecked(AppUtils.getDefaultBoolean(this.activity, "TrXXX"));
        ummBox.setChecked(AppUtils.getDefaultBoolean(this.activity, "TrUMM"));
        emmBox.setChecked(AppUtils.getDefaultBoolean(this.activity, "TrEMM"));
        tltBox.setChecked(AppUtils.getDefaultBoolean(this.activity, "TrTLT"));

        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // OK is the dialog's only button.
        builder.setView(dialogView)
                .setIcon(R.drawable.ic_dialog)
                .setNeutralButton("OK", new TranslationSaveListener(
                        this, noTranslationButton, ummBox, emmBox, tltBox));

        noTranslationButton.setOnClickListener(new TranslationClearListener(this, ummBox, emmBox, tltBox));
        ummBox.setOnClickListener(new TranslationUmmClickListener(this, ummBox, noTranslationButton, emmBox, tltBox));
        emmBox.setOnClickListener(new TranslationEmmClickListener(this, emmBox, noTranslationButton, ummBox, tltBox));
        tltBox.setOnClickListener(new TranslationTltClickListener(this, tltBox, noTranslationButton, ummBox, emmBox));

        Dialog dialog = builder.create();
        dialog.setTitle("Select Translation");
        dialog.show();
    }
}
