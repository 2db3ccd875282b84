/*
 * Closes the reciter screen by finishing its activity when the attached view is clicked.
 */
package com.jalrino.quran.tafheemulquran;

import android.view.View;

final class ReciterCloseListener implements View.OnClickListener {
	final ReciterActivity activity;

	ReciterCloseListener(ReciterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
