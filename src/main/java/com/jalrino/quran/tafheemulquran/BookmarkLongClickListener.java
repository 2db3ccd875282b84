/*
 * Handles a long press on a bookmark row: it gives haptic feedback and opens a dialog asking
 * whether to remove the bookmark. The dialog cannot be dismissed with the back key, so the user
 * must choose Yes or No. The sura and ayah numbers stored here are handed on to the Yes listener.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.view.HapticFeedbackConstants;
import android.view.View;

final class BookmarkLongClickListener implements View.OnLongClickListener {
    final FavoritesAdapter owner;

    private final int suraNumber;
    private final int ayahNumber;
    
    BookmarkLongClickListener(FavoritesAdapter favoritesAdapter, int sNum,  int aNum)
    {
        owner = favoritesAdapter;
        suraNumber = sNum;
        ayahNumber = aNum;
    }

    public final boolean onLongClick(View v)
    {
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setMessage("Remove Bookmark?").setCancelable(false).setPositiveButton("Yes", new RemoveBookmarkClickListener(this,suraNumber,ayahNumber)).setNegativeButton("No", new CancelBookmarkClickListener(this));
        AlertDialog alertdialog = builder.create();
        alertdialog.show();
        // Returning false leaves the long click unconsumed, so the view treats the press as not
        // handled.
        return false;
    }
}
