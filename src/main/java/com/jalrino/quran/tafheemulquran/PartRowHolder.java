/*
 * Caches the icon and text views of one parts row so PartsAdapter can reuse them.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.ImageView;
import android.widget.TextView;

public final class PartRowHolder {
    public TextView textView;
    public ImageView imageView;
}
