/*
 * Closes the favorites screen on each click by calling finish on the FavoritesActivity passed at
 * construction.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class FavoritesCloseListener implements View.OnClickListener {

    final FavoritesActivity activity;

    FavoritesCloseListener(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
