/*
 * Handles a click on a sura row's bookmark icon. When the row was given the marker 999 (more than
 * one bookmark), it shows a dialog listing the ayah numbers and hands the pick to
 * BookmarkDialogListener. Otherwise it opens the sura directly at the single bookmarked ayah.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

final class BookmarkClickListener implements View.OnClickListener {
	final SuraListAdapter adapter;
	private final int bookmarkIndex;
	private final String[] ayahs;
	private final int position;
	
	BookmarkClickListener(SuraListAdapter adapter, int bookmarkIndex,
			String[] ayahs, int position) {
		this.adapter = adapter;
		this.bookmarkIndex = bookmarkIndex;
		this.ayahs = ayahs;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(bookmarkIndex == 999) {
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
			builder.setTitle("Select Bookmark");
			DialogInterface.OnClickListener clickListener = new BookmarkDialogListener(this, v, position, ayahs);
			builder.setItems(ayahs, clickListener);
			AlertDialog alert = builder.create();
			alert.show();
		}
		else {
			// The adapter item at this position is the sura number as a string, so it is parsed
			// before openSuraAt gets it.
			adapter.activity.openSuraAt(v.getContext(), 
					Integer.valueOf((String) adapter.items.get(position)), bookmarkIndex);
		}
	}
}
