/*
 * Resumes reading from the dialog of AppUtils.showRestoreDialog: it starts the sura screen with
 * the saved reading position and a false Restore flag, then cancels the dialog.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.SuraActivity_NEW;

/**
 * <p>
 * Restore last read session on click
 * </p>
 */
final class RestoreReadListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RestoreReadListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(context, SuraActivity_NEW.class);
		// The position is 1 when setFirstVisiblePositionRead never stored one.
		intent.putExtra("Fav_Ayah",
				AppUtils.getFirstVisiblePositionRead(context));
		intent.putExtra("Restore", false);
		context.startActivity(intent);
		dialog.cancel();
	}
}
