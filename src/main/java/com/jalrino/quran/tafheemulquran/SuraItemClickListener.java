package com.jalrino.quran.tafheemulquran;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

/**
 * Opens the sura view at a favorite's ayah, using the tapped row position as the index.
 */
final class SuraItemClickListener implements AdapterView.OnItemClickListener {
    final MainListActivity activity;

    SuraItemClickListener(MainListActivity mainlistactivity)
    {
        activity = mainlistactivity;
    }

    public final void onItemClick(AdapterView adapterview, View v, int i, long l)
    {
		int suraNum = 0;
		int ayahNum = 0;
		String s;
		// Entry holds the sura number first and the ayah number last, separated by "|"
		s = SuraNames.getFavoriteEntry(i);
		// Example: "12|5" gives sura 12 and ayah 5. With "3|x|7", only the first and last parts
		// are read, giving 3 and 7.
		suraNum = Integer.valueOf(s.substring(0, s.indexOf("|"))
				.trim()).intValue();
		ayahNum = Integer.valueOf(s.substring(s.lastIndexOf("|") + 1,
				s.length()).trim()).intValue();
		activity.loadingDialog = ProgressDialog.show(
				activity, "", "Loading. Please wait...",
				true, false);
		// The sura goes through the preferences, and the ayah goes through the intent extra.
		AppUtils.setSelectedSura(activity, suraNum);
		Intent i1 = new Intent(v.getContext(), SuraActivity_NEW.class);
		i1.putExtra("Fav_Ayah", ayahNum);
		activity.startActivity(i1);
		
     }
}
