/*
 * Click handler holding the reader activity; the view passed to onClick is ignored and all work
 * happens in nextSura.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class NextSuraClickListener implements View.OnClickListener {
    NextSuraClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Moves the reader to the next sura on click.
        this.activity.nextSura();
    }

    final SuraActivity_NEW activity;
}
