/*
 * Feeds the reciter picker with string items of two kinds: headers added through addHeader, whose
 * positions are kept in headIndices and drawn with a header layout, and reciter ids added through
 * addItem. For a header, getView binds a header image. For a reciter, it binds the radio icon, the
 * picture and the name from AudioUrls, and attaches a ReciterItemClickListener that reports the
 * choice. The activity's translationId decides whether the picture and the English name are shown.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

final class ReciterListAdapter extends BaseAdapter {
	final ReciterActivity activity;
	/**
	 * Header captions and reciter id strings in insertion order; ReciterItemClickListener reads a
	 * reciter id from here by position.
	 */
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	
	/**
	 * Positions in items that are headers; getItemViewType reports 1 for these and 0 for all
	 * others.
	 */
	private TreeSet headIndices = new TreeSet();
	
	/**
	 * Shared by all rows: when a drawable lookup finds nothing, the bitmap decoded for an earlier
	 * row is shown again.
	 */
	private Bitmap bitmap = null;

	public ReciterListAdapter(ReciterActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(String item) {
	    items.add(item);
	    notifyDataSetChanged();
	}
	
	public void addHeader(String item) {
	    items.add(item);
	    // The header's index is taken right after adding it, so it is size minus one; the first
	    // header added to an empty list gets index 0.
	    headIndices.add(items.size() - 1);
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
	    // Two layouts, reciter rows (0) and header rows (1), so the list recycles each view only
	    // into rows of the same type.
	    return 2;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		ReciterRowHolder holder;
		int type = getItemViewType(position);
		System.out.println("getView " + position + " " + convertView
		        + " type = " + type);
		if (convertView == null) {
			holder = new ReciterRowHolder();
			switch (type) {
                case 0: 
                    convertView = inflater.inflate(R.layout.rowlayout_reciter, 
                    		null);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.imgButton);
	                holder.indexView = (TextView) convertView
	                        .findViewById(R.id.txtIndex);
	                holder.urduNameView = (TextView) convertView
	                        .findViewById(R.id.txtUrduName);
	                holder.englishNameView = (TextView) convertView
	                        .findViewById(R.id.txtEnglishName);
	                holder.indicatorIcon = (ImageView) convertView
	                		.findViewById(R.id.ic_indicator);
	                
	                holder.urduNameView.setTypeface(activity.typeface);
	                break;
                case 1: 
                    convertView = inflater.inflate(R.layout.rowlayout_reciter_head, 
                    		null);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.imgButton);
                    holder.indexView = (TextView) convertView
	                        .findViewById(R.id.txtIndex);
	                holder.urduNameView = (TextView) convertView
	                        .findViewById(R.id.txtUrduName);
	                holder.englishNameView = (TextView) convertView
	                        .findViewById(R.id.txtEnglishName);
	                holder.indicatorIcon = (ImageView) convertView
	                		.findViewById(R.id.ic_indicator);
	                break;
            }
			convertView.setTag(holder);
		} else {
			holder = (ReciterRowHolder) convertView.getTag();
		}
		
		// Both row types show the item string in indexView: the caption for a header, the reciter
		// id for a reciter row.
		String index = (String)items.get(position);
		holder.indexView.setText(index);
		
		if (type == 1) {
			// The header at position 0 gets the tafseer image; every other header gets the
			// translation image.
			String images = (position == 0) ? "head_tafseer" : "head_trans";
			int imageResource = activity.getResources().
        			getIdentifier(images, "drawable", activity.getPackageName());
			if (imageResource != 0) {
				bitmap = BitmapFactory.decodeResource(activity.getResources(), imageResource);
			}
			holder.imageView.setImageBitmap(bitmap);
		} else {
			// The radio icon is on only for the row whose id equals the activity's reciterId; both
			// branches set it, so a recycled row never keeps an old state.
			if (activity.reciterId == Integer.valueOf((String)items.get(position))) {
				holder.indicatorIcon.setBackgroundResource(R.drawable.btn_radio_on);
			}
			else {
				holder.indicatorIcon.setBackgroundResource(R.drawable.btn_radio_off);
			}
			
			// When translationId is 3 the picture is hidden. Otherwise the drawable name is
			// "reciter_" plus the lower-cased code from AudioUrls, with "_large2" added for
			// reciter 1; a code "ABC" for id 1 gives reciter_abc_large2.
			if (activity.translationId != 3) {
				String images = "reciter_" + AudioUrls.
						getReciterCode(Integer.valueOf((String)items.get(position))).toLowerCase();
				
				if(Integer.valueOf((String)items.get(position)) == 1)
					images += "_large2";
				
				int imageResource = activity.getResources().
	        			getIdentifier(images, "drawable", activity.getPackageName());
				if (imageResource != 0) {
					bitmap = BitmapFactory.decodeResource(activity.getResources(), imageResource);
				}
				holder.imageView.setImageBitmap(bitmap);
			}
			else
				holder.imageView.setVisibility(View.GONE);
			
			// translationId 2 hides the English name. Value 3 shows it at text size 16 and 60
			// pixels high. Other values keep the layout's sizing.
			if (activity.translationId != 2) {
				if(activity.translationId == 3) {
					holder.englishNameView.setTextSize(16);
	                holder.englishNameView.setHeight(60);
					holder.englishNameView.setGravity(10);
				}
				holder.englishNameView.setText(AudioUrls
						.getReciterName(Integer.valueOf((String) items.get(position))));
			} else {
				holder.englishNameView.setVisibility(View.GONE);
			}
			
			// Only reciter rows get a click listener, and it is recreated on each bind so a
			// recycled view carries its current position.
			convertView.setOnClickListener(new ReciterItemClickListener(this, position));
		}		
		return convertView;
	}
}
