/*
 * Opens a store page from the FehmulQuran row of the Other Apps dialog; the context kept here
 * serves both to load string resources and to start the activity.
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
 * Open <b>FehmulQuran</b> App store page on click
 * </p>
 */
final class FehmulQuranLinkListener implements View.OnClickListener {
	private final Context context;

	FehmulQuranLinkListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// pick the store link for the current build
		if (AppPreferenceActivity.blackBerryBuild) {
			// The build flag is a static field read on each click, so the link follows its value
			// at click time, not at construction.
			AppUtils.storeLink = context
					.getString(R.string.app_FehmulQuran_blackberryLink);
		} else {
			AppUtils.storeLink = context
					.getString(R.string.app_FehmulQuran_androidLink);
		}
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
