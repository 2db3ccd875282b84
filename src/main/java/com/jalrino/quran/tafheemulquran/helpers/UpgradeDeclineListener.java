package com.jalrino.quran.tafheemulquran.helpers;

import android.content.DialogInterface;

/**
 * <p>
 * Close upgrade dialog on <b>Neutral</b> button click
 * </p>
 */
final class UpgradeDeclineListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses cancel rather than dismiss, so any cancel listener also runs.
		dialog.cancel();
	}
}
