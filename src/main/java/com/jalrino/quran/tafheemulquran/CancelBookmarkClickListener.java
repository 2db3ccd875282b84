/*
 * No button of the remove-bookmark dialog: it only cancels the dialog, and the stored parent
 * listener is never read.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;

final class CancelBookmarkClickListener implements DialogInterface.OnClickListener {
    final BookmarkLongClickListener parent;

    CancelBookmarkClickListener(BookmarkLongClickListener bookmarkLongClickListener)
    {
        parent = bookmarkLongClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.cancel();
    }
}
