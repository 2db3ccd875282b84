/*
 * Opens the clicked row's sura at the ayah picked in the bookmark dialog. The dialog's item index
 * selects an entry of the same options array the dialog was built from, and that entry is parsed
 * as the ayah number.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.view.View;

final class BookmarkDialogListener implements DialogInterface.OnClickListener {
	final BookmarkClickListener parent;
	private final View view;
	private final int position;
	private final String[] options;
	
	BookmarkDialogListener(BookmarkClickListener bookmarkClickListener,
			View v, int position, String[] options) {
		this.parent = bookmarkClickListener;
		this.view = v;
		this.position = position;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		parent.adapter.activity.openSuraAt(view.getContext(), 
				Integer.valueOf((String) parent.adapter.items.get(position)), Integer.valueOf(options[item]));
	}
}
