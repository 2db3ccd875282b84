/*
 * Click handler holding the reader activity; the clicked view is ignored, so any view can share
 * one instance.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class PreviousSuraClickListener implements View.OnClickListener {
    PreviousSuraClickListener(SuraActivity_NEW activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Moves the reader to the previous sura on click.
        this.activity.previousSura();
    }

    final SuraActivity_NEW activity;
}
