/*
 * Click handler for the no-translation radio button in the translation dialog. Choosing it
 * unchecks all three translation checkboxes. Nothing is stored until OK runs
 * TranslationSaveListener.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.CheckBox;

final class TranslationClearListener implements View.OnClickListener {
    final TranslationDialogClickListener parent;
    private final CheckBox ummBox;
    private final CheckBox emmBox;
    private final CheckBox tltBox;

    TranslationClearListener(TranslationDialogClickListener parent, CheckBox ummBox, CheckBox emmBox, CheckBox tltBox) {
        this.parent = parent;
        this.ummBox = ummBox;
        this.emmBox = emmBox;
        this.tltBox = tltBox;
    }

    @Override
    public final void onClick(View view) {
        this.ummBox.setChecked(false);
        this.emmBox.setChecked(false);
        this.tltBox.setChecked(false);
    }
}
