/*
 * Dialog button handler that opens the store page: it stores the build's link in the static
 * AppUtils.storeLink, then starts a view intent for it with the context given at construction.
 */
package com.jalrino.quran.tafheemulquran.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalrino.quran.tafheemulquran.AppPreferenceActivity;
import com.jalrino.quran.tafheemulquran.R;

/**
 * Attached to a dialog button rather than a view. Every button using it opens the same link,
 * because which is ignored.
 */
final class BuyAppListener implements DialogInterface.OnClickListener
{
	private final Context context;
	
	BuyAppListener(Context context)
	{
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		// The build flag picks the link, and AppUtils.storeLink keeps it.
		if (AppPreferenceActivity.blackBerryBuild)
			AppUtils.storeLink = context.getString(R.string.app_TafheemulQuran_blackberryLink);
		else
			AppUtils.storeLink = context.getString(R.string.app_TafheemulQuran_androidLink);
		
		// ACTION_VIEW on a parsed URI lets the system choose which installed app opens the link.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.storeLink));
		context.startActivity(browserIntent);
	}
}
