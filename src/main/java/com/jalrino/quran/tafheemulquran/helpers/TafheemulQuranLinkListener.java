/*
 * Opens the Tafheem-ul-Quran store page when its row is tapped; AppUtils.showOtherApps attaches
 * this listener but sets that row to GONE, so the row cannot be clicked in that dialog.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.R;

/**
 * <p>
 * Open <b>Tafheem-ul-Quran</b> App store page on click
 * </p>
 */
final class TafheemulQuranLinkListener implements View.OnClickListener {
	private final Context context;

	TafheemulQuranLinkListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// pick the store link for the current build
		if (AppPreferenceActivity.blackBerryBuild) {
			// UpgradeAcceptListener reads the same two string resources, so changing either link
			// changes both.
			AppUtils.storeLink = context
					.getString(R.string.app_TafheemulQuran_blackberryLink);
		} else {
			AppUtils.storeLink = context
					.getString(R.string.app_TafheemulQuran_androidLink);
		}
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
