/*
 * Keeps the child views found once per inflated row for SuraAdapter.getView; header rows leave
 * spaceHolderView null, and verse rows leave suraIndexView null.
 */
package com.jalrino.quran.tafheemulquran;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder
{
  public TextView indexView;
  public TextView suraIndexView;
  public TextView urduNameView;
  public TextView urduTranslationView;
  public TextView englishNameView;
  public ImageView imageButton;
  public CheckBox favoriteCheckBox;
  public TextView spaceHolderView;
}
