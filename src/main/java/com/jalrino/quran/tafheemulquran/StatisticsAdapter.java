/*
 * Binds each letter-number item to a statistics row. SuraNames.getStatsText gives a
 * space-separated text whose first four fields fill the letter, total, percentage and rank
 * columns. StatisticsActivity.getStatistic fills the last column for the activity's suraNumber.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Rows of per-letter statistics, whole-text and for the activity's sura. Items are letter numbers
 * "1" to "36" as strings.
 */
final class StatisticsAdapter extends BaseAdapter {
	final StatisticsActivity activity;

	private ArrayList items = new ArrayList();
	private TreeSet headIndices = new TreeSet();
	private LayoutInflater inflater;

	public StatisticsAdapter(StatisticsActivity activity) {
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(String item) {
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
		StatisticsRowHolder holder;
		int type = getItemViewType(position);
		System.out.println("getView " + position + " " + convertView
		        + " type = " + type);
		// A row is inflated only when no recycled view is given. Its holder is stored as the tag
		// so rebinding skips the lookups.
		if (convertView == null) {
			holder = new StatisticsRowHolder();
			switch (type) {
                case 0: 
                    convertView = inflater.inflate(R.layout.rowlayout_statistics, 
                    		null);
	                holder.indexView = (TextView) convertView
	                        .findViewById(R.id.txtIndex);
	                holder.letterView = (TextView) convertView
	                        .findViewById(R.id.txtLetter);
	                holder.totalView = (TextView) convertView
	                        .findViewById(R.id.txtTotal);
	                holder.percentageView = (TextView) convertView
	                		.findViewById(R.id.txtPercentage);
	                holder.rankView = (TextView) convertView
	                		.findViewById(R.id.txtRank);
	                holder.statsView = (TextView) convertView
	                		.findViewById(R.id.txtSuraStats);
	                
	                // The font is loaded from assets once per inflated row, not per bind, and only
	                // the letter column uses it.
	                Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/BaqaQE.ttf");
	    			holder.letterView.setTypeface(tf);
	                break;
                // Separator rows fill only indexView and leave the other holder fields null. That
                // is why the statistics binding below is skipped for type 1.
                case 1: 
                    convertView = inflater.inflate(R.layout.item2, 
                    		null);
                    holder.indexView = (TextView) convertView
	                        .findViewById(R.id.textSeparator);
                    break;
            }
			
			convertView.setTag(holder);
		} else {
			holder = (StatisticsRowHolder) convertView.getTag();
		}
		
		// For a data row the index column shows the item string, the letter number itself.
		String index = (String)items.get(position);
		holder.indexView.setText(index);
		
		if (type != 1) {
			String letterStats = SuraNames.getStatsText(
					Integer.valueOf((String)items.get(position)));
			// The four columns are read from fields 0 to 3: a text "X 100 2.5 7" gives letter X,
			// total 100, percentage 2.5 and rank 7. A text with fewer than four fields makes
			// data[3] throw.
			String[] data = letterStats.split(" ");
			holder.letterView.setText(data[0].trim());
			holder.totalView.setText(data[1].trim());
			holder.percentageView.setText(data[2].trim());
			holder.rankView.setText(data[3].trim());
			// Count of this row's letter in the activity's sura.
			holder.statsView.setText(String.valueOf(StatisticsActivity.getStatistic(
					Integer.valueOf((String)items.get(position)), activity.suraNumber)));
		}		
		return convertView;
	}
}
