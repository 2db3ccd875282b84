/*
 * Positive-button handler of the ayah bookmark prompt built by RowLongClickListener. It reaches
 * the adapter and its activity through that listener, writes the change with AppUtils for the
 * activity's current sura, swaps the row's icon and shows a toast.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.widget.Toast;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Handles Yes on the bookmark prompt. bookmarkStatus is the state seen when the prompt opened:
 * true removes the bookmark, false adds it. The ayah number is re-read from the adapter at the
 * captured position.
 */
final class AyahBookmarkToggleListener implements DialogInterface.OnClickListener
{
	final RowLongClickListener longClickListener;
	private final boolean bookmarkStatus;
	private final int position;
	private final ViewHolder holder;

	AyahBookmarkToggleListener(RowLongClickListener longClickListener, boolean bookmarkStatus, int position, ViewHolder holder)
	{
		this.longClickListener = longClickListener;
		this.bookmarkStatus = bookmarkStatus;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		// The captured holder's icon is updated directly instead of rebinding the list.
		if ( this.bookmarkStatus) {
			// The item at position must be a numeric string such as "255"; anything else throws
			// NumberFormatException before the bookmark changes.
			AppUtils.removeBookmark(this.longClickListener.adapter.activity, this.longClickListener.adapter.activity.sura, Integer.parseInt((String) this.longClickListener.adapter.items.get(this.position)));
			// ic_ayah is the unbookmarked icon and ic_ayah_bm the bookmarked one, matching the
			// change just written.
			this.holder.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah);
			
			Toast.makeText(this.longClickListener.adapter.activity.getBaseContext(), "Bookmark Removed", Toast.LENGTH_SHORT).show();
			
			dialog.cancel();
		} else {
			// Same ayah lookup as the removal branch, with the same NumberFormatException on a
			// non-numeric item.
			AppUtils.addBookmark(this.longClickListener.adapter.activity, this.longClickListener.adapter.activity.sura, Integer.parseInt((String) this.longClickListener.adapter.items.get(this.position)));
			this.holder.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah_bm);
			Toast.makeText(this.longClickListener.adapter.activity.getBaseContext(), "Bookmark Saved", Toast.LENGTH_SHORT).show();
		} 
	}
}
