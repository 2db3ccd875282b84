/*
 * Juz list click handler: reads the start entry for the tapped row, shows a blocking loading
 * dialog, stores the sura for the reader and starts SuraActivity_NEW with the ayah as an extra.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Opens the sura view where the tapped juz starts, using the row position as the juz index.
 */
final class JuzItemClickListener implements AdapterView.OnItemClickListener {
    final MainListActivity activity;

    JuzItemClickListener(MainListActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View v, int position, long id)
    {
		// Position 0 to 29 selects a JUZ_STARTS entry; any other position throws in getJuzStart
		// before the numbers are parsed.
		int suraNum = 0;
		int ayahNum = 0;
		String s;
		// Entry holds the sura number first and the ayah number last, separated by "|"
		s = SuraNames.getJuzStart(position);
		// Example: "12|5" gives sura 12 and ayah 5. With "3|x|7", only the first and last parts
		// are read, giving 3 and 7.
		suraNum = Integer.parseInt(s.substring(0, s.indexOf("|"))
				.trim());
		ayahNum = Integer.parseInt(s.substring(s.lastIndexOf("|") + 1,
				s.length()).trim());
		// Indeterminate and not cancelable, the dialog stays until other code dismisses it; it is
		// kept in activity.loadingDialog for that.
		activity.loadingDialog = ProgressDialog.show(
				activity, "", "Loading. Please wait...",
				true, false);
		// The sura goes through the preferences, and the ayah goes through the intent extra.
		AppUtils.setSelectedSura(activity, suraNum);
		Intent intent = new Intent(v.getContext(), SuraActivity_NEW.class);
		intent.putExtra("Fav_Ayah", ayahNum);
		activity.startActivity(intent);
		
     }
}
