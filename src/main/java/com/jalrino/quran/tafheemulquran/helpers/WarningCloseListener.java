package com.jalrino.quran.tafheemulquran.helpers;

import android.content.DialogInterface;

/**
 * <p>
 * Close warning dialog on <b>Neutral</b> button click
 * </p>
 */
final class WarningCloseListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancelling also fires any cancel listener registered on the dialog.
		dialog.cancel();
	}
}
