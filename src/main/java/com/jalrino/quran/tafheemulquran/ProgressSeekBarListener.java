package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Maps a seek bar onto ayahs and mirrors the selected ayah into two labels while dragging.
 */
final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    ProgressSeekBarListener(SuraActivity_NEW activity, TextView currentLabel, SeekBar pageSeekBar, TextView messageLabel) {
        this.activity = activity;
        this.currentLabel = currentLabel;
        this.pageSeekBar = pageSeekBar;
        this.messageLabel = messageLabel;
    }

    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean byUser) {
        // Progress starts at 0 and ayahs start at 1, so progress 0 shows ayah 1 and progress 9
        // shows ayah 10.
        this.activity.selectedAyah = progress + 1;
        this.currentLabel.setText(String.valueOf(this.activity.selectedAyah));
        this.activity.jumpToText.setText(String.valueOf(this.activity.selectedAyah));
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
        // The seek overlay is shown as soon as the thumb is touched.
        this.activity.jumpDisplay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
        // The list jumps to the chosen ayah only on release, not on every progress step while
        // dragging.
        this.activity.setSelection(this.activity.selectedAyah);
        this.activity.jumpDisplay.setVisibility(View.INVISIBLE);
        this.currentLabel.setText(String.valueOf(1));
        this.pageSeekBar.setSecondaryProgress(this.activity.selectedAyah);
        this.messageLabel.setText(String.valueOf(this.activity.selectedAyah));
    }

    final SuraActivity_NEW activity;
    private final TextView currentLabel;
    private final SeekBar pageSeekBar;
    private final TextView messageLabel;
}
