/*
 * Negative-button handler of the ayah bookmark prompt; it keeps the RowLongClickListener that
 * built the prompt, and cancel() also runs any cancel listener on the dialog.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Handles No on the bookmark prompt. It closes the dialog and leaves the bookmark unchanged.
 */
final class AyahBookmarkCancelListener implements DialogInterface.OnClickListener
{
	final RowLongClickListener longClickListener;

	AyahBookmarkCancelListener(RowLongClickListener longClickListener)
	{
		this.longClickListener = longClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
