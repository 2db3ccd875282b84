/*
 * Shows an indeterminate, non-cancelable loading dialog, kept in the activity's loadingDialog
 * field, and then starts ReciterActivity.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

public final class ReciterButtonListener implements android.view.View.OnClickListener {
	final MainListActivity activity;

	public ReciterButtonListener(MainListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadingDialog = ProgressDialog.show(activity, "", 
                "Loading. Please wait...", true, false);
		
		Intent i = new Intent(activity, ReciterActivity.class);
		activity.startActivity(i);
	}
}
