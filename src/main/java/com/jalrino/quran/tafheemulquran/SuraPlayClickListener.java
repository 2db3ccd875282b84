/*
 * Tapping a sura row stores its parsed number as the selected sura through AppUtils, shows the
 * main activity's progress bar and starts SuraActivity_NEW. The intent carries no extras.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class SuraPlayClickListener implements View.OnClickListener {
	final SuraListAdapter adapter;
	private final int position;
	
	SuraPlayClickListener(SuraListAdapter suraListAdapter, int position) {
		this.adapter = suraListAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		AppUtils.setSelectedSura(adapter.activity, Integer.parseInt((String) adapter.items.get(position)));
		adapter.activity.progressBar.setVisibility(View.VISIBLE);
		Intent i = new Intent(adapter.activity, SuraActivity_NEW.class);
		adapter.activity.startActivity(i);
	}
}
