/*
 * Opens the Islam101 store link when its view is clicked, choosing the BlackBerry or Android
 * string resource by AppPreferenceActivity.blackBerryBuild and leaving the chosen link in
 * AppUtils.storeLink.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.R;

final class Islam101LinkListener implements View.OnClickListener
{
	private final Context context;
	
	Islam101LinkListener(Context context)
	{
		this.context = context;
	}

	@Override
	public final void onClick(View v) 
	{

		if (AppPreferenceActivity.blackBerryBuild)
			AppUtils.storeLink = context.getString(R.string.app_Islam101_blackberryLink);
		else
			AppUtils.storeLink = context.getString(R.string.app_Islam101_androidLink);
		// The stored link is parsed as a URI and handed to whichever app handles ACTION_VIEW.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
