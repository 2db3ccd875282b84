package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

/**
 * Handles No on the bookmark prompt. It closes the dialog and leaves the bookmark unchanged.
 */
final class CancelDialogListener3 implements DialogInterface.OnClickListener
{
	final RowLongClickListener longClickListener;

	CancelDialogListener3(RowLongClickListener longClickListener)
	{
		this.longClickListener = longClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
