/*
 * Handles the Yes button of the remove-bookmark dialog: it deletes the bookmark for the stored
 * sura and ayah through AppUtils, shows a short toast and closes the dialog, then restarts the
 * favorites activity with its own intent so the list is rebuilt.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class ConfirmRemoveListener implements DialogInterface.OnClickListener {

    final RemoveFavoriteListener parent;
    private final int sura;
    private final int ayah;

    ConfirmRemoveListener(RemoveFavoriteListener removeFavoriteListener, int surah, int ayah) {
        this.parent = removeFavoriteListener;
        this.sura = surah;
        this.ayah = ayah;
    }

    public final void onClick(DialogInterface dialog, int id) {
        AppUtils.removeBookmark(parent.adapter.activity, sura, ayah);
        Toast.makeText(parent.adapter.activity.getBaseContext(), "Bookmark Removed", Toast.LENGTH_SHORT).show();
        dialog.cancel();

        // Edit mode is set on before the restart so the reopened list keeps the LL4 row layout,
        // which FavoritesAdapter shows only while edit mode is on.
        AppUtils.setEditBookmarks(parent.adapter.activity, true);
        Intent intent = parent.adapter.activity.getIntent();
        parent.adapter.activity.finish();
        parent.adapter.activity.startActivity(intent);
    }
}
