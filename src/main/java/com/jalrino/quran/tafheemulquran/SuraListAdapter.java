/*
 * Builds the main sura list from sura-number strings. For each row, getView reads the sura's
 * bookmarks from default shared preferences and counts how many audio parts of the current reciter
 * are on disk, then picks icons from both. It shows the names according to translationId and
 * attaches three listeners: BookmarkClickListener on the bookmark icon, SuraPlayClickListener on
 * the row and StatisticsOpenListener on the info icon. Those listeners read items and activity
 * back through this adapter.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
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

final class SuraListAdapter extends BaseAdapter {
	final MainListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	
	private TreeSet headIndices = new TreeSet();

	public SuraListAdapter(MainListActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(final String item) {
	    items.add(item);
	    notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
	    return (headIndices.contains(position)) ? 1 : 0;
	}
	
	@Override
	public int getViewTypeCount() {
	    return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		SuraRowHolder holder;
		int type = getItemViewType(position);
		System.out.println("getView " + position + " " + convertView +
		        " type = " + type);
		if (convertView == null) {
			holder = new SuraRowHolder();
			switch (type) {
            	case 0: 
	                convertView = inflater.inflate(R.layout.rowlayout_main, 
	                		null);
	                holder.txtIndex = (TextView) convertView
	                        .findViewById(R.id.txtIndex);
	                holder.txtUrduName = (TextView) convertView
	                        .findViewById(R.id.txtUrduName);
	                holder.txtEnglishName = (TextView) convertView
	                        .findViewById(R.id.txtEnglishName);
	                holder.cbFavorite = (CheckBox) convertView
	                        .findViewById(R.id.cbFavorite);
	                holder.ic_indicator = (ImageView) convertView
	                		.findViewById(R.id.ic_indicator);
	                holder.ic_info = (ImageView) convertView
	                		.findViewById(R.id.ic_info);
	                holder.txtBookmarkIndex = (TextView) convertView
	                        .findViewById(R.id.txtBookmarkIndex);
	                holder.txtLinksCount = (TextView) convertView
	                        .findViewById(R.id.txtLinksCount);
	                
	                holder.txtUrduName.setTypeface(activity.typeface);
	                break;
                // The header layout maps both name fields to the same view and has no bookmark,
                // count or indicator views. Those fields stay null, so only type 0 rows go through
                // the detailed binding below.
                case 1: 
	                convertView = inflater.inflate(R.layout.rowlayout_head, 
	                		null);
	                holder.txtIndex = (TextView) convertView
	                        .findViewById(R.id.txtIndex1);
	                holder.txtUrduName = (TextView) convertView
	                        .findViewById(R.id.txtEngName1);
	                holder.txtEnglishName = (TextView) convertView
	                        .findViewById(R.id.txtEngName1);
	                holder.cbFavorite = (CheckBox) convertView
	                        .findViewById(R.id.cbFavorite1);
	                break;
            }
			
			convertView.setTag(holder);
		} else {
			holder = (SuraRowHolder) convertView.getTag();
		}
		
		String index = (String)items.get(position);
		holder.txtIndex.setText(index);
		
		if (type != 1) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(activity);
			// Bookmarks live under the key "BM" plus the sura number, as a comma-separated list of
			// ayah numbers; sura 2 with "5,12" is stored under BM2.
			String suraBookmark = prefs.getString("BM" + 
					(String)items.get(position), "");
			
			String[] bookmarks;
			if(suraBookmark != null)
				bookmarks = suraBookmark.split(",");
			else
				bookmarks = new String[0];
			
			boolean hasBookmark = false;
			int firstBookmark = 0;
			// An empty string means no bookmark. One entry gives its ayah number, and more than
			// one gives 999, the marker BookmarkClickListener treats as "show a choice dialog". So
			// "7" gives 7 and "5,12" gives 999.
			if(!suraBookmark.equals("")) {
				hasBookmark = true;
				if(bookmarks.length > 1) {
					firstBookmark = 999;
				}
				else {
					firstBookmark = Integer.valueOf(bookmarks[0].trim());
				}
			}
			
			if(hasBookmark) {
				if(firstBookmark == 999) {
					holder.cbFavorite.setButtonDrawable(R.drawable.ic_ayah_bm_multi);
					holder.txtBookmarkIndex.setText("");
				}
				else {
					holder.cbFavorite.setButtonDrawable(R.drawable.ic_ayah);
					holder.txtBookmarkIndex.setText(String.valueOf(firstBookmark));
				}
			}
			else {
				holder.cbFavorite.setButtonDrawable(R.drawable.btn_read1_disabled);
				holder.txtBookmarkIndex.setText("");
			}
			
			int validCount = 0;
			// The number of audio parts for this sura and the current reciter. The label starts as
			// this total and is changed below only for a partial download.
			int ayahCount = AudioUrls.countParts(activity, activity.reciterId, 
					Integer.valueOf((String)items.get(position)));
			holder.txtLinksCount.setText(String.valueOf(ayahCount));
			// Audio parts are numbered from 1, so the loop checks 1 through ayahCount inclusive.
			for(int i = 1; i < ayahCount + 1; i++) {
				if(AppUtils.isDataFileAvailable(activity.reciterId,
						Integer.valueOf((String)items.get(position)), i))
					validCount++;
			}
			// All parts on disk, including 0 of 0, shows the full icon. Some present shows the
			// half icon and "found/total", so 3 of 7 gives "3/7". None present shows the disabled
			// icon.
			if(validCount == ayahCount) {
				holder.ic_indicator.setBackgroundResource(R.drawable.btn_play1s_on);
			}
			else if(validCount < ayahCount && validCount > 0) {
				holder.ic_indicator.setBackgroundResource(R.drawable.btn_play1_half);
				holder.txtLinksCount.setText(validCount + "/" + ayahCount);
			}
			else {
				holder.ic_indicator.setBackgroundResource(R.drawable.btn_play1_disabled);
			}
			
			if (activity.translationId != 3) {
				// The Urdu name is a single character drawn in the activity's typeface: the sura
				// number plus 0xef8d, so sura 1 gives code point 0xEF8E.
				int sid = 0xef8d;
				sid += Integer.valueOf((String) items.get(position));
				holder.txtUrduName.setText("" + (char) sid);
			} else {
				holder.txtUrduName.setVisibility(View.GONE);
			}
			
			// translationId 2 hides the English name from SuraNames; value 3 enlarges it and
			// centers it vertically.
			if (activity.translationId != 2) {
				if(activity.translationId == 3) {
					holder.txtEnglishName.setTextSize(16);
					holder.txtEnglishName.setHeight(60);
					holder.txtEnglishName.setGravity(Gravity.CENTER_VERTICAL);
				}
				holder.txtEnglishName.setText(SuraNames
						.getSuraName(Integer.valueOf((String) items.get(position))));
			} else {
				holder.txtEnglishName.setVisibility(View.GONE);
			}
			
			// Sorting makes the dialog list ayahs in numeric order. The 999 marker was computed
			// from the unsorted array, which has the same length.
			bookmarks = AppUtils.sortNumericStrings(bookmarks);
			holder.cbFavorite.setOnClickListener(new BookmarkClickListener(this, 
					firstBookmark, bookmarks, position));
			// Listeners are recreated on each bind so a recycled row always refers to its current
			// position.
			convertView.setOnClickListener(new SuraPlayClickListener(this, position));
			holder.ic_info.setOnClickListener(new StatisticsOpenListener(this, position));
		}		
		return convertView;
	}
}
