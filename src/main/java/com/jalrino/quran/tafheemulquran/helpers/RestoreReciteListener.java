/*
 * Resumes the audio session from the restore dialog: the sura screen gets the saved audio position
 * under the same Fav_Ayah key used for reading, with Restore set to true instead of false.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.SuraActivity_NEW;

/**
 * <p>
 * Restore last recite session on click
 * </p>
 */
final class RestoreReciteListener implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	RestoreReciteListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(context, SuraActivity_NEW.class);
		intent.putExtra("Fav_Ayah",
				AppUtils.getFirstVisiblePositionAudio(context));
		intent.putExtra("Restore", true);
		context.startActivity(intent);
		// Cancelling after startActivity removes the dialog, so it is not still shown when the
		// user comes back.
		dialog.cancel();
	}
}
