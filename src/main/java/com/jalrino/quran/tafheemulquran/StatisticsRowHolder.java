/*
 * Caches the six text views of one statistics row; separator rows fill only indexView.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.TextView;

public final class StatisticsRowHolder {
	public TextView indexView;
	public TextView letterView;
	public TextView totalView;
	public TextView percentageView;
	public TextView rankView;
	public TextView statsView;
}
