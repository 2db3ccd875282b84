/*
 * Built per row with the adapter and position; on click it reads the row's sura number string and
 * starts StatisticsActivity with it.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.view.View;

/**
 * Opens the statistics screen for the sura row whose info icon was tapped.
 */
final class StatisticsOpenListener implements View.OnClickListener {
	final SuraListAdapter adapter;
	private final int position;

	StatisticsOpenListener(SuraListAdapter suraListAdapter, int position) {
		this.adapter = suraListAdapter;
		this.position = position;
	}

	public void onClick(View v) {
		Intent i = new Intent(adapter.activity, StatisticsActivity.class);
		// A non-numeric item throws NumberFormatException here.
		i.putExtra("Selected_Sura", Integer.valueOf((String) adapter.items.get(position)));
		adapter.activity.startActivity(i);
	}
}
