/*
 * Handles a long press on a verse row by asking whether to add or remove its bookmark. The verse
 * number is parsed from the adapter item at position, and AppUtils.isBookmarked picks the prompt.
 * That state, the position and the holder go to the Yes listener.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class RowLongClickListener implements View.OnLongClickListener {

	private final int position;
	final SuraAdapter adapter;
	private final ViewHolder holder;

	RowLongClickListener(SuraAdapter adapter, int pos, ViewHolder vh)
	{
		this.adapter = adapter;
		position = pos;
		holder = vh;
	}
	
	@Override
	public final boolean onLongClick(View v)
	{
		v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		boolean bookmarked = AppUtils.isBookmarked(adapter.activity, adapter.activity.sura, Integer.parseInt((String)adapter.items.get(position)));
		String msg = "Add Bookmark?";
		if ( bookmarked ) {
			msg = "Remove Bookmark?"; 
		}
		
		 AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		 builder.setMessage(msg)
		        .setCancelable(false)
		        .setPositiveButton("Yes", new AyahBookmarkToggleListener(this, bookmarked, position, holder))
		        .setNegativeButton("No", new AyahBookmarkCancelListener(this));
		 
	
		AlertDialog alert = builder.create();
		 alert.show();
		  
		// Returning false leaves the long press unconsumed, so the row's click listener may still
		// fire.
		return false;
		
	}
	
}
