/*
 * Handles a click by picking the BlackBerry or Android store link from string resources according
 * to AppPreferenceActivity.blackBerryBuild, saving it in the shared AppUtils.storeLink, and
 * starting an ACTION_VIEW intent for it.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.R;

final class EQuranEnglishLinkListener implements View.OnClickListener
{
	private final Context context;
	
	EQuranEnglishLinkListener(Context context)
	{
		this.context = context;
	}
	
	@Override
	public final void onClick(View v) 
	{
		if (AppPreferenceActivity.blackBerryBuild)
			AppUtils.storeLink = context.getString(R.string.app_eQuranEnglish_blackberryLink);
		else
			AppUtils.storeLink = context.getString(R.string.app_eQuranEnglish_androidLink);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink));
		// startActivity throws ActivityNotFoundException if nothing on the device can open the
		// link.
		context.startActivity(browserIntent);
	}
}
