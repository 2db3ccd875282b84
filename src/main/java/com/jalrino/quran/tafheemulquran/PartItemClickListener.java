/*
 * Part list click handler: turns the row position into a 1-based part, saves it, starts playback
 * and then closes the list.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;
import android.widget.AdapterView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

final class PartItemClickListener implements AdapterView.OnItemClickListener {
	final SuraActivity_NEW activity;
	
	PartItemClickListener(SuraActivity_NEW activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {		
		// List positions are zero-based, so position 0 is part 1.
		activity.part = position + 1;
		// Stored before playCurrentPart runs. The dialog is cancelled only after the load.
		AppUtils.setPart(activity, activity.part);
		// Example: the second row, position 1, plays part 2.
		activity.playCurrentPart();
		activity.partsDialog.cancel();
	}
}
