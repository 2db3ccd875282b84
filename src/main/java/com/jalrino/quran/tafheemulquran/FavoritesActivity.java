/*
 * Builds the bookmark list once in onCreate: for each sura 1 to 114 it reads the comma-separated
 * ayah list, adds a header and one row per ayah to FavoritesAdapter, and wires the edit-mode and
 * Close buttons to their listeners. Font and text size are kept in package fields.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Bookmarks screen: a header row per bookmarked sura, then a "sura|ayah" row per bookmark, read
 * from the "BM" + sura preferences.
 */
public class FavoritesActivity extends ListActivity {

    Typeface font = null;
    /**
     * 25 holds only until onCreate replaces it with the saved Arabic font size.
     */
    int savedTextSize = 25;
    Button deleteButton;
    ProgressDialog progressDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorites);
        font = Typeface.createFromAsset(getAssets(), "fonts/BaqaQE.ttf");
        savedTextSize = AppUtils.getArabicFontSize(this);

        deleteButton = (Button) findViewById(R.id.btnDeleteBM);
        // The button shows the edit mode the rows were built with.
        deleteButton.setBackgroundResource(AppUtils.isEditBookmarks(this)
                ? R.drawable.ic_del_bm_on : R.drawable.ic_del_bm_off);
        deleteButton.setOnClickListener(new FavoriteToggleListener(this));
        ((Button) findViewById(R.id.btnClose)).setOnClickListener(new FavoritesCloseListener(this));

        FavoritesAdapter adapter = new FavoritesAdapter(this);
        // Each sura's list is read under "BM" plus its number, e.g. "BM2"; a missing key gives ""
        // and the sura is skipped.
        for (int sura = 1; sura < 115; sura++) {
            String list = PreferenceManager.getDefaultSharedPreferences(this).getString("BM" + sura, "");
            // An emptied list is stored as "", which has no bookmark to show.
            if (list.length() > 0) {
                adapter.addHeader(String.valueOf(sura));
                // Example: a stored "7,2" for sura 3 splits into "7" and "2", sortNumericStrings
                // orders them, and the rows become "3|2" and "3|7".
                for (String ayah : AppUtils.sortNumericStrings(list.split(","))) {
                    adapter.addRow(sura + "|" + ayah);
                }
            }
        }
        setListAdapter(adapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the loading dialog SuraOpenListener shows before the reader opens.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
