/*
 * Toggles bookmark edit mode on FavoritesActivity: each click flips the stored edit flag, swaps
 * the delete button's image to match, then finishes and restarts the activity with its own intent.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class FavoriteToggleListener implements View.OnClickListener {

    final FavoritesActivity activity;

    FavoriteToggleListener(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    public final void onClick(View v) {
        if (AppUtils.isEditBookmarks(activity)) {
            activity.deleteButton.setBackgroundResource(R.drawable.ic_del_bm_off);
            AppUtils.setEditBookmarks(activity, false);

            // The restart is what applies the new mode to the list, since FavoritesAdapter reads
            // the flag only when it inflates a new row view.
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);

        } else {
            activity.deleteButton.setBackgroundResource(R.drawable.ic_del_bm_on);
            AppUtils.setEditBookmarks(activity, true);
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
        }

    }
}
