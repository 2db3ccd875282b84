package com.jalrino.quran.tafheemulquran.helpers;

import android.content.DialogInterface;

/**
 * <p>
 * Close dialog on <b>Neutral</b> button click
 * </p>
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses cancel, not dismiss, so any cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
