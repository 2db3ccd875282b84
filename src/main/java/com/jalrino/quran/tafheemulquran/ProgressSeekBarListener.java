package com.jalrino.quran.tafheemulquran;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Maps a seek bar onto pages and mirrors the selected page into two labels while dragging.
 */
final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    ProgressSeekBarListener(SuraActivity_NEW activity, TextView currentLabel, SeekBar pageSeekBar, TextView totalLabel) {
        this.activity = activity;
        this.currentLabel = currentLabel;
        this.pageSeekBar = pageSeekBar;
        this.totalLabel = totalLabel;
    }

    // Implementation of SeekBar.OnSeekBarChangeListener interface methods
    @Override
    public void onProgressChanged(SeekBar sb, int progress, boolean byUser) {
        // Progress starts at 0 and pages start at 1, so progress 0 shows page 1 and progress 9
        // shows page 10.
        this.activity.currentPage = progress + 1;
        this.currentLabel.setText(String.valueOf(this.activity.currentPage));
        this.activity.pageLabel.setText(String.valueOf(this.activity.currentPage));
    }

    @Override
    public void onStartTrackingTouch(SeekBar sb) {
        // 0 is View.VISIBLE. The seek overlay is shown as soon as the thumb is touched.
        this.activity.seekLayout.setVisibility(0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar sb) {
        // The list jumps to the chosen page only on release, not on every progress step while
        // dragging.
        this.activity.setSelection(this.activity.currentPage);
        this.activity.seekLayout.setVisibility(-1);
        this.currentLabel.setText(String.valueOf(1));
        this.pageSeekBar.setSecondaryProgress(this.activity.currentPage);
        this.totalLabel.setText(String.valueOf(this.activity.currentPage));
    }

    final SuraActivity_NEW activity;
    private final TextView currentLabel;
    private final SeekBar pageSeekBar;
    private final TextView totalLabel;
}
