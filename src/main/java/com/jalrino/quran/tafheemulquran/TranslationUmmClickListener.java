/*
 * Click handler for the UMM checkbox in the translation dialog. It sends that box to
 * SuraActivity_NEW.checkOptionLocked, then passes the radio button and all three boxes to
 * updateNoneOption. Nothing is saved until OK is pressed.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

final class TranslationUmmClickListener implements View.OnClickListener {
    final TranslationDialogClickListener parent;
    private final CheckBox ummBox;
    private final RadioButton noTranslationButton;
    private final CheckBox emmBox;
    private final CheckBox tltBox;

    /**
     * As in the other box listeners, the clicked box comes second and the radio button third.
     */
    TranslationUmmClickListener(TranslationDialogClickListener parent, CheckBox ummBox, RadioButton noTranslationButton, CheckBox emmBox, CheckBox tltBox) {
        this.parent = parent;
        this.ummBox = ummBox;
        this.noTranslationButton = noTranslationButton;
        this.emmBox = emmBox;
        this.tltBox = tltBox;
    }

    @Override
    public final void onClick(View view) {
        // The clicked box goes to checkOptionLocked first, so updateNoneOption sees its effect.
        SuraActivity_NEW.checkOptionLocked(this.parent.activity, this.ummBox);
        // Boxes are passed in the fixed order umm, emm, tlt, whichever one was clicked.
        SuraActivity_NEW.updateNoneOption(this.parent.activity,
                this.noTranslationButton, this.ummBox, this.emmBox, this.tltBox);
    }
}
