/*
 * Click handler for the EMM checkbox in the translation dialog. It sends that box to
 * SuraActivity_NEW.checkOptionLocked, then passes the radio button and all three boxes to
 * updateNoneOption. Stored preferences change only when OK is pressed.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

final class TranslationEmmClickListener implements View.OnClickListener {
    final TranslationDialogClickListener parent;
    private final CheckBox emmBox;
    private final RadioButton noTranslationButton;
    private final CheckBox ummBox;
    private final CheckBox tltBox;

    /**
     * In all three box listeners the clicked box comes second and the radio button third.
     */
    TranslationEmmClickListener(TranslationDialogClickListener parent, CheckBox emmBox, RadioButton noTranslationButton, CheckBox ummBox, CheckBox tltBox) {
        this.parent = parent;
        this.emmBox = emmBox;
        this.noTranslationButton = noTranslationButton;
        this.ummBox = ummBox;
        this.tltBox = tltBox;
    }

    @Override
    public final void onClick(View view) {
        // The clicked box goes to checkOptionLocked first, so updateNoneOption sees its effect.
        SuraActivity_NEW.checkOptionLocked(this.parent.activity, this.emmBox);
        // Boxes are passed in the fixed order umm, emm, tlt, whichever one was clicked.
        SuraActivity_NEW.updateNoneOption(this.parent.activity,
                this.noTranslationButton, this.ummBox, this.emmBox, this.tltBox);
    }
}
