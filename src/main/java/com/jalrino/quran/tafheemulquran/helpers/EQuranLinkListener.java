/*
 * Opens a store page from the eQuran row of the Other Apps dialog that AppUtils.showOtherApps
 * builds. On click it picks a link string by build flag, records it in the shared
 * AppUtils.storeLink, then views it.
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
 * Open <b>eQuran</b> App store page on click
 * </p>
 */
final class EQuranLinkListener implements View.OnClickListener {
	private final Context context;

	EQuranLinkListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// pick the store link for the current build
		if (AppPreferenceActivity.blackBerryBuild) {
			AppUtils.storeLink = context
					.getString(R.string.app_eQuran_blackberryLink);
		} else {
			AppUtils.storeLink = context
					.getString(R.string.app_eQuran_androidLink);
		}
		// Reads back the field written just above, so the viewed URI matches this click.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
