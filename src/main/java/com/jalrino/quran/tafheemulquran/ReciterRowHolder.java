/*
 * Caches the child views of one reciter or header row, stored as the row view's tag by
 * ReciterListAdapter.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.ImageView;
import android.widget.TextView;

public final class ReciterRowHolder {
	public TextView indexView;
	public TextView urduNameView;
	public TextView englishNameView;
    public ImageView imageView;
    public ImageView indicatorIcon;
}
