package com.jalrino.quran.tafheemulquran.helpers;

import android.content.DialogInterface;

/**
 * <p>
 * Close other apps popup
 * </p>
 */
final class OtherAppsCloseListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Uses cancel, so any registered cancel listener runs as well.
		dialog.cancel();
	}
}
