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

    /**
     * Removes the bookmark, then restarts the activity from its own intent so the list is rebuilt
     * without the removed entry.
     */
    public final void onClick(DialogInterface dialogInterface, int i)
    {
    	AppUtils.removeBookmark(parent.owner.activity, suraNumber, ayahNumber);
    	// A duration of 0 is Toast.LENGTH_SHORT.
    	Toast.makeText(parent.owner.activity.getBaseContext(), String.valueOf("Bookmark Removed"), 0x0).show();
        dialogInterface.cancel();
        // The flag is written before the restart, so the new instance can read it.
        AppUtils.setEditBookmarks(parent.owner.activity,true);
        
        Intent intent = parent.owner.activity.getIntent();
        // The activity is finished before the same intent is started again.
        parent.owner.activity.finish();
        parent.owner.activity.startActivity(intent);
    }
}
