package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class RowLongClickListener implements View.OnLongClickListener {

	private final int position;
	final SuraAdapter adapter;
	private final ViewHolder holder;

	RowLongClickListener(SuraAdapter suraadapter, int pos, ViewHolder vh)
	{
		adapter = suraadapter;
		position = pos;
		holder = vh;
	}
	
	@Override
	public final boolean onLongClick(View v)
	{
		v.performHapticFeedback(1);
		// Bookmark state is read at press time. The same flag later tells the Yes handler whether
		// to remove or add.
		boolean flag = false;
		flag = AppUtils.isBookmarked(adapter.activity, adapter.activity.sura, Integer.valueOf((String)adapter.items.get(position)).intValue());
		String msg = "Add Bookmark?";
		if ( flag ) {
			msg = "Remove Bookmark?"; 
		}
		
		 // Not cancelable, so the dialog closes only through Yes or No.
		 AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
		 builder.setMessage(msg)
		        .setCancelable(false)
		        .setPositiveButton("Yes", new BookmarkDialogListener2(this, flag, position, holder))
		        .setNegativeButton("No", new CancelDialogListener3(this));
		 
	
		AlertDialog alert = builder.create();
		 alert.show();
		  
		// Returning false leaves the long press unconsumed, so the row's click listener may still
		// fire when the finger lifts.
		return false;
		
	}
	
}
