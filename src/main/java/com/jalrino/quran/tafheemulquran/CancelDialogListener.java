/*
 * Dialog button handler that only cancels the dialog it belongs to; the RemoveFavoriteListener it
 * holds is not used in onClick.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final RemoveFavoriteListener owner;

    CancelDialogListener(RemoveFavoriteListener removeFavoriteListener)
    {
        owner = removeFavoriteListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
