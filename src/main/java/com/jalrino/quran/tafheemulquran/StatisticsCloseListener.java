/*
 * Closes the statistics screen by finishing its activity when the attached view is clicked.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class StatisticsCloseListener implements View.OnClickListener {
	final StatisticsActivity activity;

	StatisticsCloseListener(StatisticsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
