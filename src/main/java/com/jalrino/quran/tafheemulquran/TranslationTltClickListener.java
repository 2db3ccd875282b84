/*
 * Click handler for the TLT checkbox in the translation dialog. It sends that box to
 * SuraActivity_NEW.checkOptionLocked, then passes the radio button and all three boxes to
 * updateNoneOption. Nothing is saved until OK is pressed.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

final class TranslationTltClickListener implements View.OnClickListener {
    final TranslationDialogClickListener parent;
    private final CheckBox tltBox;
    private final RadioButton noTranslationButton;
    private final CheckBox ummBox;
    private final CheckBox emmBox;

    /**
     * As in the other box listeners, the clicked box comes second and the radio button third.
     */
    TranslationTltClickListener(TranslationDialogClickListener parent, CheckBox tltBox, RadioButton noTranslationButton, CheckBox ummBox, CheckBox emmBox) {
        this.parent = parent;
        this.tltBox = tltBox;
        this.noTranslationButton = noTranslationButton;
        this.ummBox = ummBox;
        this.emmBox = emmBox;
    }

    @Override
    public final void onClick(View view) {
        // The clicked box goes to checkOptionLocked first, so updateNoneOption sees its effect.
        SuraActivity_NEW.checkOptionLocked(this.parent.activity, this.tltBox);
        // Boxes are passed in the fixed order umm, emm, tlt, whichever one was clicked.
        SuraActivity_NEW.updateNoneOption(this.parent.activity,
                this.noTranslationButton, this.ummBox, this.emmBox, this.tltBox);
    }
}
