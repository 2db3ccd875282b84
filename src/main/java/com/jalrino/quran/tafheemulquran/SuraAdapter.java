package com.jalrino.quran.tafheemulquran;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

/**
 * Backs a sura list whose items are strings. Rows added with addHeader use the header layout; all
 * others are ayah rows, and their item text must parse as an ayah number.
 */
final class SuraAdapter
  extends BaseAdapter
{
  final SuraActivity_NEW activity;
  private Bitmap bitmap;
  ArrayList items = new ArrayList();
  private LayoutInflater inflater;
  private TreeSet headerPositions = new TreeSet();
  

  public SuraAdapter(SuraActivity_NEW suraactivity_new)
  {
	  super();
	  activity = suraactivity_new;
	  inflater = (LayoutInflater)suraactivity_new.getSystemService("layout_inflater");
  }

  public final void addItem(String s)
  {
    items.add(s);
    notifyDataSetChanged();
  }

  /**
   * Records the index of the string just appended. Only items added through this method get view
   * type 1.
   */
  public final void addHeader(String s)
  {
    items.add(s);
    headerPositions.add(Integer.valueOf(items.size() - 1));
    notifyDataSetChanged();
  }

  /**
   * Must match the two values getItemViewType returns, 0 and 1. The list then recycles header
   * views only into header rows.
   */
  @Override
public final int getViewTypeCount()
  {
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
    return (String)items.get(i);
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

  /**
   * Inflates on first use and keeps the found views in the tag. Every field is rebound on each
   * call, because a recycled view still shows its previous row.
   */
  @Override
public final View getView(final int position, View view, ViewGroup viewgroup)
  {
	
	int i = getItemViewType(position);
    System.out.println((new StringBuilder("getView ")).append(position).append(" ").append(view).append(" type = ").append(i).toString());
    final ViewHolder vh;
    if(view == null)
    {
      vh = new ViewHolder();
      
      switch(i)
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
        	  	// 5 is Gravity.RIGHT. It applies unless this is a BlackBerry build that is not a
        	  	// debug build.
        	  	vh.urduNameView.setGravity(5); 
        	  	vh.urduTranslationView.setGravity(5);
          }
          else {
        	    // 3 is Gravity.LEFT.
        	    vh.urduNameView.setGravity(3); 
          	  	vh.urduTranslationView.setGravity(3);
          }

      break;

      case 1: // Header
	  	

          view = inflater.inflate(R.layout.rowlayout_head, null);
	  	  vh.indexView = (TextView) view.findViewById(R.id.txtIndex1);
          vh.suraIndexView = (TextView) view.findViewById(R.id.txtSuraIndex);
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
    
    
    // For ayah rows this same string is parsed as the ayah number below.
    vh.indexView.setText((CharSequence)items.get(position));
	
    if(i == 1) // if Header
    {
      vh.suraIndexView.setText(String.valueOf(activity.sura));

      // Suras 1 and 9 use "aozubillah", all others "bismillah1".
      String s = "bismillah1";
      if(activity.sura == 1 || activity.sura == 9)
          s = "aozubillah";
      int j = activity.getResources().getIdentifier(s, "drawable", activity.getPackageName());
      
      // getIdentifier returns 0 when no such drawable exists. In that case the bitmap field keeps
      // whatever was decoded last.
      if(j != 0)
          bitmap = BitmapFactory.decodeResource(activity.getResources(), j);
      
      vh.imageButton.setImageBitmap(bitmap);
      
    } else  // if Aayaat
    {
    	
      // The bookmark icon is reset from stored state on every bind, so a recycled row never keeps
      // another ayah's icon.
      if(AppUtils.isBookmarked(activity, activity.sura, Integer.valueOf((String)items.get(position)).intValue()))
          vh.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah_bm);
        else
          vh.favoriteCheckBox.setButtonDrawable(R.drawable.ic_ayah);
      
      vh.urduNameView.setText(ArabicTextFormatter.formatText(QuranText.getText(activity.sura, Integer.valueOf((String)items.get(position)).intValue())));
      // When TrXXX is true, both translation views are hidden and the options below are skipped.
      if(!AppUtils.getDefaultBoolean(activity, "TrXXX"))
      {
      	String s1 = "";
      	if(AppUtils.getDefaultBoolean(activity, "TrUMM"))
      	{
          String s2 = new StringBuilder(String.valueOf(s1)).append(ArabicTextFormatter.formatText("\uFE7F")).toString();
          s1 = new StringBuilder(String.valueOf(s2)).append(ArabicTextFormatter.formatText(UrduTranslation.getText(activity.sura, Integer.valueOf((String)items.get(position)).intValue()))).toString();
          s1 = (new StringBuilder(String.valueOf(s1))).append("\n").toString();
      	}
      	if(s1 != "")
      	{
          vh.urduTranslationView.setText(s1);
          // 0 is View.VISIBLE and 8 is View.GONE.
          vh.urduTranslationView.setVisibility(0);
      	} else
      	{
          vh.urduTranslationView.setVisibility(8);
      	}
      	String s3 = "";
      	if(AppUtils.getDefaultBoolean(activity, "TrEMM"))
      	{
          String s4 = new StringBuilder(String.valueOf(s3)).append(EnglishTranslation.getText(activity.sura, Integer.valueOf((String)items.get(position)).intValue())).toString();
          s3 = (new StringBuilder(String.valueOf(s4))).append("\n").toString();
      	}
      	if(AppUtils.getDefaultBoolean(activity, "TrTLT"))
      	{
          String s5 = new StringBuilder(String.valueOf(s3)).append("[Transliteration] ").toString();
          String s6 = new StringBuilder(String.valueOf(s5)).append(Transliteration.getText(activity.sura, Integer.valueOf((String)items.get(position)).intValue())).toString();
          s3 = new StringBuilder(String.valueOf(s6)).append("\n").toString();
      	}
      	if(s3 != "")
      	{
          vh.englishNameView.setText(s3);
          vh.englishNameView.setVisibility(0);
      	} else
      	{
          // The text is cleared as well as hidden.
          vh.englishNameView.setText("");
          vh.englishNameView.setVisibility(8);
      	}
      } else
      {
      	vh.urduTranslationView.setVisibility(8);
      	vh.englishNameView.setVisibility(8);
      }
      // Only the row whose ayah equals activity.selectedAyah shows the spacer.
      if(Integer.valueOf((String)items.get(position)).intValue() == activity.selectedAyah)
      	vh.spaceHolderView.setVisibility(0);
      else
      	vh.spaceHolderView.setVisibility(8);
      
      // Both listeners are replaced on every bind. The long-click listener captures this position
      // and holder, so it acts on the row as currently bound.
      view.setOnClickListener(new RowClickListener(this));
      ViewHolder tag = (ViewHolder)view.getTag();
      view.setOnLongClickListener(new RowLongClickListener(this, position, tag));
      
    }
    
    return view;
  }
}
