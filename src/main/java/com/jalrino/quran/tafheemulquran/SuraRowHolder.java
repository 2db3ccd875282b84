/*
 * Caches the child views of one sura row. Header rows set only the index, name and checkbox
 * fields, and both name fields share one view.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class SuraRowHolder {
	public TextView txtIndex;
	public TextView txtUrduName;
	public TextView txtEnglishName;
	public TextView txtBookmarkIndex;
	public TextView txtLinksCount;
	public CheckBox cbFavorite;
	public ImageView ic_indicator;
	public ImageView ic_info;
}
