/*
 * Selecting a reciter row shows a non-cancelable loading dialog on the reciter activity. It then
 * stores the row's reciter id, parsed from the adapter's string item, through AppUtils.setReciter
 * and finishes the activity.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class ReciterItemClickListener implements View.OnClickListener {
	final ReciterListAdapter adapter;
	private final int position;

	ReciterItemClickListener(ReciterListAdapter reciterListAdapter, int position) {
		this.adapter = reciterListAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.loadingDialog = ProgressDialog.show(adapter.activity, "", 
                "Loading. Please wait...", true, false);
		AppUtils.setReciter(adapter.activity, Integer.parseInt((String) adapter.items.get(position)));
		adapter.activity.finish();
	}
}
