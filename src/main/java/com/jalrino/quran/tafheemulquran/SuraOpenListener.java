/*
 * Opens a bookmarked ayah from the favorites list: on click it shows a progress dialog on
 * FavoritesActivity, stores the sura through AppUtils, turns bookmark edit mode off, and starts
 * SuraActivity_NEW with the ayah in the Fav_Ayah extra.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class SuraOpenListener implements View.OnClickListener {
    final FavoritesAdapter adapter;
    private final int sura;
    private final int ayah;

    SuraOpenListener(FavoritesAdapter favoritesAdapter, int surah, int ayah) {
        adapter = favoritesAdapter;
        sura = surah;
        this.ayah = ayah;
    }

    public final void onClick(View v) {
        adapter.activity.progressDialog = ProgressDialog.show(adapter.activity, "", "Loading. Please wait...", true, false);
        AppUtils.setSelectedSura(adapter.activity, sura);
        AppUtils.setEditBookmarks(adapter.activity, false);
        Intent intent = new Intent(v.getContext(), SuraActivity_NEW.class);
        intent.putExtra("Fav_Ayah", ayah);
        adapter.activity.startActivity(intent);

        // Finishing after the start removes the favorites screen from the back stack, so it is
        // rebuilt if opened again.
        adapter.activity.finish();
    }
}
