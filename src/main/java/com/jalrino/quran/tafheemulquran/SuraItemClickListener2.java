package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.AdapterView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class SuraItemClickListener2 implements AdapterView.OnItemClickListener {
	final SuraActivity_NEW activity;
	
	SuraItemClickListener2(SuraActivity_NEW activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {		
		// List positions are zero-based, so position 0 is sura 1.
		activity.selectedSura = position + 1;
		// Stored before loadSura runs. The dialog is cancelled only after the load.
		AppUtils.setPart(activity, activity.selectedSura);
		activity.loadSura();
		activity.dialog.cancel();
	}
}
