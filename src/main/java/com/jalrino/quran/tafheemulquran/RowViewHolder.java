/*
 * Plain holder for the widgets of one list row; every field is public except layout, which is
 * package-private.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
    LinearLayout layout;
    public CheckBox checkBox;
    public Button button;
}
