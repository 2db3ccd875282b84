/*
 * Opens a store page when the Quran Memorizer row of the Other Apps dialog is tapped. The link is
 * chosen by the static build flag, stored in AppUtils.storeLink, which the other link listeners
 * overwrite too, and opened as an ACTION_VIEW intent.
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
 * Open <b>Quran Memorizer</b> App store page on click
 * </p>
 */
final class QuranMemorizerLinkListener implements View.OnClickListener {
	private final Context context;

	QuranMemorizerLinkListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// pick the store link for the current build
		if (AppPreferenceActivity.blackBerryBuild) {
			AppUtils.storeLink = context
					.getString(R.string.app_QuranMemorizer_blackberryLink);
		} else {
			AppUtils.storeLink = context
					.getString(R.string.app_QuranMemorizer_androidLink);
		}
		Intent browserIntent = new Intent(Intent.ACTION_VIEW,
				Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
