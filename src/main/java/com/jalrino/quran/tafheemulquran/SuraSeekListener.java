/*
 * Drives the jump-to-sura seek bar on the main list. While the user drags, it shows the candidate
 * sura number and glyph in a jump display. On release it stores that sura, opens SuraActivity_NEW
 * and scrolls the list to it. activity.initialPosition carries the value: each progress change
 * sets it, and release reads the last one set.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class SuraSeekListener implements OnSeekBarChangeListener {
	final MainListActivity activity;
	private final SeekBar seekBar;
    private final TextView progressText;
    private final TextView messageView;
    
    SuraSeekListener(MainListActivity activity, TextView progressText, SeekBar seekBar,
			TextView messageView) {
		this.activity = activity;
		this.progressText = progressText;
		this.seekBar = seekBar;
		this.messageView = messageView;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress is zero-based while sura numbers start at 1, so progress 0 maps to sura 1 and
		// progress 113 to sura 114.
		activity.initialPosition = progress + 1;
		progressText.setText(String.valueOf(activity.initialPosition));
		// The same glyph offset as the sura list: sura 2 gives 0xEF8F.
		int sid = 0xef8d + activity.initialPosition;
        
        activity.jumpToText.setText(String.valueOf(activity.initialPosition));
        activity.jumpToSuraText.setText("" + (char)sid);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		activity.jumpDisplay.setVisibility(View.VISIBLE);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		AppUtils.setSelectedSura(activity, activity.initialPosition);
		activity.loadingDialog = ProgressDialog.show(activity, "", 
                "Loading. Please wait...", true, false);
		Intent i = new Intent(activity, SuraActivity_NEW.class);
		activity.startActivity(i);
		// The list position is zero-based, so sura 5 selects position 4.
		activity.setSelection(activity.initialPosition - 1);
		activity.seekFrame.setVisibility(View.GONE);
		activity.jumpDisplay.setVisibility(View.INVISIBLE);
		// The label returns to 1, while the secondary progress and the message keep the chosen sura.
		progressText.setText(String.valueOf(1));
		this.seekBar.setSecondaryProgress(activity.initialPosition);
		messageView.setText(String.valueOf(activity.initialPosition));
	}
}
