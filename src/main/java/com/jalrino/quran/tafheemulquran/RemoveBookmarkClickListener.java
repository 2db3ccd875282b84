/*
 * Yes handler of the remove-bookmark dialog: it deletes the bookmark for the sura and ayah it was
 * given, confirms with a toast and restarts the screen.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class RemoveBookmarkClickListener implements DialogInterface.OnClickListener {
    final BookmarkLongClickListener parent;
    private final int suraNumber;
    private final int ayahNumber;
    
    RemoveBookmarkClickListener(BookmarkLongClickListener bookmarkLongClickListener, int sNum, int aNum)
    {
        parent = bookmarkLongClickListener;
        suraNumber=sNum;
        ayahNumber=aNum;
        
        
    }

    public final void onClick(DialogInterface dialogInterface, int which)
    {
    	AppUtils.removeBookmark(parent.owner.activity, suraNumber, ayahNumber);
    	Toast.makeText(parent.owner.activity.getBaseContext(), "Bookmark Removed", Toast.LENGTH_SHORT).show();
        dialogInterface.cancel();
        // Stored before the restart below so the recreated screen sees the new value.
        AppUtils.setEditBookmarks(parent.owner.activity,true);
        
        // The current intent is captured before finish and reused to start a fresh copy of the
        // same activity, which rebuilds the list without the removed bookmark.
        Intent intent = parent.owner.activity.getIntent();
        parent.owner.activity.finish();
        parent.owner.activity.startActivity(intent);
    }
}
