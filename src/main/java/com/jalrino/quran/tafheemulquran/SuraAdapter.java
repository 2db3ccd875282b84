/*
 * Feeds a sura's list with two kinds of rows, both stored as strings in items: header rows, whose
 * indices addHeader keeps in headerPositions, and verse rows, whose string is the verse number.
 * getView inflates a layout for each row type once and keeps its child views in a ViewHolder set
 * as the view's tag. It then fills the row on every call. Verse rows get the shaped Arabic text,
 * the translations switched on in the default preferences, a bookmark icon, and fresh click and
 * long-click listeners for the current position.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import java.util.ArrayList;
import java.util.TreeSet;

final class SuraAdapter
  extends BaseAdapter
{
  final SuraActivity_NEW activity;
  /**
   * Last decoded header image, kept across getView calls.
   */
  private Bitmap bitmap;
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  /**
   * Positions in items that are headers; getItemViewType answers 1 for these and 0 otherwise.
   */
  private TreeSet headerPositions = new TreeSet();
  

  public SuraAdapter(SuraActivity_NEW suraActivity)
  {
	  super();
	  activity = suraActivity;
	  inflater = (LayoutInflater)suraActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public final void addItem(String s)
  {
    items.add(s);
    notifyDataSetChanged();
  }

  /**
   * Stores the index the string lands at; these indices stay valid only because items are only
   * appended.
   */
  public final void addHeader(String s)
  {
    items.add(s);
    headerPositions.add(Integer.valueOf(items.size() - 1));
    notifyDataSetChanged();
  }

  @Override
public final int getViewTypeCount()
  {
    // Must match the two values getItemViewType returns, 0 and 1.
    return 2;
  }

  @Override
public final int getCount()
  {
    return items.size();
  }

  @Override
public final Object getItem(int i)
  {
    return items.get(i);
  }

  @Override
public final long getItemId(int i)
  {
    return i;
  }

  @Override
public final int getItemViewType(int i)
  {
    return headerPositions.contains(Integer.valueOf(i)) ? 1 : 0;
  }

  @Override
public final View getView(final int position, View view, ViewGroup viewgroup)
  {
	
	int viewType = getItemViewType(position);
    System.out.println("getView " + position + " " + view + " type = " + viewType);
    final ViewHolder vh;
    // A recycled view comes from a row of the same type, so the holder in its tag has the fields
    // this type needs.
    if(view == null)
    {
      vh = new ViewHolder();
      
      switch(viewType)
      {
      case 0: // Aayaat

    	  view = inflater.inflate(R.layout.rowlayout_sura_new, null);

    	  vh.indexView = (TextView)view.findViewById(R.id.txtIndex);
          vh.urduNameView = (TextView)view.findViewById(R.id.txtUrduName);
          vh.urduTranslationView = (TextView)view.findViewById(R.id.txtUrduTranslation);
          vh.englishNameView = (TextView)view.findViewById(R.id.txtEnglishName);
          vh.spaceHolderView = (TextView)view.findViewById(R.id.SpaceHolder);
          vh.imageButton = (ImageView)view.findViewById(R.id.imgButton);
          vh.favoriteCheckBox = (CheckBox)view.findViewById(R.id.cbFavorite);

          vh.urduNameView.setTypeface(activity.arabicTypeface);
          vh.urduNameView.setTextSize(activity.arabicFontSize);
          vh.urduTranslationView.setTypeface(activity.urduTypeface);
          vh.urduTranslationView.setTextSize(activity.englishFontSize + 2);
          vh.englishNameView.setTextSize(activity.englishFontSize);
          // Right to Left and Left to Right
          if ((!AppPreferenceActivity.blackBerryBuild ) || ( AppPreferenceActivity.debugBuild )) {
        	  	// Right-aligned unless this is a BlackBerry build that is not a debug build.
        	  	vh.urduNameView.setGravity(Gravity.RIGHT); 
        	  	vh.urduTranslationView.setGravity(Gravity.RIGHT);
          }
          else {
        	    vh.urduNameView.setGravity(Gravity.LEFT); 
          	  	vh.urduTranslationView.setGravity(Gravity.LEFT);
          }

      break;

      case 1: // Header
	  	

          view = inflater.inflate(R.layout.rowlayout_head, null);
	  	  vh.indexView = (TextView) view.findViewById(R.id.txtIndex1);
          vh.suraIndexView = (TextView) view.findViewById(R.id.txtSuraIndex);
          // In the header layout the name and translation fields all point at the same txtEngName1
          // view.
          vh.urduNameView = (TextView) view.findViewById(R.id.txtEngName1);
          vh.englishNameView = (TextView) view.findViewById(R.id.txtEngName1);
          vh.urduTranslationView = (TextView) view.findViewById(R.id.txtEngName1);
          vh.imageButton = (ImageView) view.findViewById(R.id.imgButton1);
          vh.favoriteCheckBox = (CheckBox) view.findViewById(R.id.cbFavorite1);

      break;
      }

      view.setTag(vh);
      
    } else
    {
      vh = (ViewHolder)view.getTag();
    }
    
    
    // For both row types the item string is shown in indexView.
    vh.indexView.setText((CharSequence)items.get(position));
	
    if(viewType == 1) // if Header
    {
      vh.suraIndexView.setText(String.valueOf(activity.sura));

      String drawableName = "bismillah1";
      // Suras 1 and 9 get the aozubillah drawable; all others get bismillah1.
      if(activity.sura == 1 || activity.sura == 9)
          drawableName = "aozubillah";
      int drawableId = activity.getResources().getIdentifier(drawableName, "drawable", activity.getPackageName());
      
      // getIdentifier returns 0 when no such drawable exists, in which case bitmap keeps its last
      // value, possibly null.
      if(drawableId != 0)
          bitmap = BitmapFactory.decodeResource(activity.getResources(), drawableId);
      
      vh.imageButton.setImageBitmap(bitmap);
      
    } else  // if Aayaat
    {
    	
      // Verse items must parse as integers; Integer.parseInt throws otherwise.
      if(AppUtils.isBookmarked(activity, activity.sura, Integer.parseInt((String)items.get(position))))
          vh.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah_bm);
        else
          vh.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah);
      
      vh.urduNameView.setText(ArabicTextFormatter.formatText(QuranText.getText(activity.sura, Integer.parseInt((String)items.get(position)))));
      // When TrXXX is set, both translation views are hidden; otherwise TrUMM controls the Urdu
      // text and TrEMM and TrTLT the English text.
      if(!AppUtils.getDefaultBoolean(activity, "TrXXX"))
      {
      	String urduText = "";
      	if(AppUtils.getDefaultBoolean(activity, "TrUMM"))
      	{
          urduText = urduText + ArabicTextFormatter.formatText("\uFE7F") + ArabicTextFormatter.formatText(UrduTranslation.getText(activity.sura, Integer.parseInt((String)items.get(position)))) + "\n";
      	}
      	// The != test compares references. It is false only while urduText is still the interned
      	// "" literal, since any append makes a new String.
      	if(urduText != "")
      	{
          vh.urduTranslationView.setText(urduText);
          vh.urduTranslationView.setVisibility(View.VISIBLE);
      	} else
      	{
          vh.urduTranslationView.setVisibility(View.GONE);
      	}
      	String englishText = "";
      	if(AppUtils.getDefaultBoolean(activity, "TrEMM"))
      	{
          englishText = englishText + EnglishTranslation.getText(activity.sura, Integer.parseInt((String)items.get(position))) + "\n";
      	}
      	if(AppUtils.getDefaultBoolean(activity, "TrTLT"))
      	{
          englishText = englishText + "[Transliteration] " + Transliteration.getText(activity.sura, Integer.parseInt((String)items.get(position))) + "\n";
      	}
      	if(englishText != "")
      	{
          vh.englishNameView.setText(englishText);
          vh.englishNameView.setVisibility(View.VISIBLE);
      	} else
      	{
          vh.englishNameView.setText("");
          vh.englishNameView.setVisibility(View.GONE);
      	}
      } else
      {
      	vh.urduTranslationView.setVisibility(View.GONE);
      	vh.englishNameView.setVisibility(View.GONE);
      }
      // Only the row matching activity.selectedAyah shows its space holder.
      if(Integer.parseInt((String)items.get(position)) == activity.selectedAyah)
      	vh.spaceHolderView.setVisibility(View.VISIBLE);
      else
      	vh.spaceHolderView.setVisibility(View.GONE);
      
      // Listeners are set on every bind because a recycled view may now show another position;
      // header rows get none here.
      view.setOnClickListener(new RowClickListener(this));
      view.setOnLongClickListener(new RowLongClickListener(this, position, vh));
      
    }
    
    return view;
  }
}
