/*
 * Handles the Yes button of the dialog from AppUtils.showUpgradeDialog by viewing the store page,
 * using the same resource pair as TafheemulQuranLinkListener, chosen by the static build flag and
 * kept in AppUtils.storeLink.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.R;

/**
 * <p>
 * Open the full version store page on upgrade confirmation
 * </p>
 */
final class UpgradeAcceptListener implements DialogInterface.OnClickListener {
	private final Context context;

	UpgradeAcceptListener(Context context) {
		this.context = context;
	}

	/**
	 * AlertDialog dismisses itself after a button click, so no cancel call is made here.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// pick the store link for the current build
		if (AppPreferenceActivity.blackBerryBuild) {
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
