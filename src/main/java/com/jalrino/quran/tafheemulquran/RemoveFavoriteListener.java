/*
 * Asks before deleting a bookmark: each click on a row's remove button shows a Yes/No dialog that
 * back or an outside touch can't dismiss, where Yes hands the stored sura and ayah to
 * ConfirmRemoveListener and No goes to CancelDialogListener.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.AlertDialog;
import android.view.View;

final class RemoveFavoriteListener implements View.OnClickListener {
    final FavoritesAdapter adapter;
    private final int sura;
    private final int ayah;

    RemoveFavoriteListener(FavoritesAdapter favoritesAdapter, int surah, int ayah) {
        this.adapter = favoritesAdapter;
        this.sura = surah;
        this.ayah = ayah;
    }

    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setMessage("Remove Bookmark?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ConfirmRemoveListener(this, sura, ayah))
                .setNegativeButton("No", new CancelDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
