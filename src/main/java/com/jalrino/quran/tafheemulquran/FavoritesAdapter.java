/*
 * Backs the bookmark list in FavoritesActivity with two kinds of rows kept in one list of strings:
 * header rows hold a sura number as text, and regular rows hold a sura and an ayah separated by
 * '|'. addHeader records the index of each header in a sorted set, and getItemViewType answers 1
 * for those indexes and 0 otherwise, which getView uses to inflate and fill the matching layout.
 * Rows must be added in display order, because a header's index is taken from the list size at the
 * moment it is added. Regular rows get click, long-click and remove-button listeners that carry
 * their sura and ayah.
 */
package com.jalrino.quran.tafheemulquran;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrino.quran.tafheemulquran.helpers.AppUtils;

import java.util.ArrayList;
import java.util.TreeSet;

final class FavoritesAdapter extends BaseAdapter {

    final FavoritesActivity activity;
    /**
     * Display order of all rows; a header is a bare sura number, and any other entry has the sura
     * before its first '|' and the ayah after its last '|'.
     */
    private ArrayList<String> rows = new ArrayList<String>();
    /**
     * Indexes into rows that are headers; neither collection is ever shrunk here, so a recorded
     * index keeps pointing at its header.
     */
    private TreeSet<Integer> headerPositions = new TreeSet<Integer>();

    private LayoutInflater inflater;

    public FavoritesAdapter(FavoritesActivity favoritesActivity) {
        this.activity = favoritesActivity;
        this.inflater = (LayoutInflater) favoritesActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final void addRow(String row) {
        // add a regular view
        this.rows.add(row);
        this.notifyDataSetChanged();
    }

    public final void addHeader(String header) {
        // add a header view
        this.rows.add(header);
        // save separator position
        this.headerPositions.add(rows.size() - 1);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.rows.size();
    }

    public final Object getItem(int i) {
        return this.rows.get(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final int getItemViewType(int i) {
        // check the position in the adapter if it is header position
        return headerPositions.contains(i) ? 1 : 0;
    }

    /**
     * A recycled view arrives with its RowViewHolder already in the tag, and the list hands back
     * views by the type from getItemViewType, so the holder matches the row kind.
     */
    public final View getView(int i, View v, ViewGroup vg) {
        View viewToUse = null;
        int rowType = getItemViewType(i);
        System.out.println("getView " + i + " " + v + " type = " + rowType);
        RowViewHolder holder;

        if (v == null) {
            holder = new RowViewHolder();
            switch (rowType) {
                case 0:
                    viewToUse = inflater.inflate(R.layout.rowlayout_fav, null);
                    holder.layout = (LinearLayout) viewToUse.findViewById(R.id.LL4);
                    // Edit mode decides whether the LL4 layout is shown; it is read only on
                    // inflation, so a recycled view keeps the visibility it was created with.
                    if (AppUtils.isEditBookmarks(activity)) {
                        holder.layout.setVisibility(View.VISIBLE);
                    } else {
                        holder.layout.setVisibility(View.GONE);
                    }

                    holder.titleView = (TextView) viewToUse.findViewById(R.id.txtIndex);
                    holder.subtitleView = (TextView) viewToUse.findViewById(R.id.txtUrduName);
                    holder.detailView = (TextView) viewToUse.findViewById(R.id.txtEnglishName);
                    holder.checkBox = (CheckBox) viewToUse.findViewById(R.id.cbFavorite);
                    holder.button = (Button) viewToUse.findViewById(R.id.btn_RemoveBM);
                    holder.subtitleView.setTypeface(activity.font);
                    holder.subtitleView.setTextSize(activity.savedTextSize);
                    // Only a BlackBerry build that is not a debug build aligns the ayah text left;
                    // all other builds align it right.
                    if (AppPreferenceActivity.blackBerryBuild && !AppPreferenceActivity.debugBuild) {
                        holder.subtitleView.setGravity(Gravity.LEFT);
                    } else {
                        holder.subtitleView.setGravity(Gravity.RIGHT);
                    }

                    break;

                case 1:
                    viewToUse = inflater.inflate(R.layout.rowlayout_fav_head, null);
                    holder.layout = (LinearLayout) viewToUse.findViewById(R.id.LL4);
                    holder.titleView = (TextView) viewToUse.findViewById(R.id.txtIndex);
                    holder.subtitleView = (TextView) viewToUse.findViewById(R.id.txtUrduName);
                    holder.detailView = (TextView) viewToUse.findViewById(R.id.txtEnglishName);
                    holder.checkBox = (CheckBox) viewToUse.findViewById(R.id.cbFavorite);
                    holder.button = (Button) viewToUse.findViewById(R.id.btn_RemoveBM);
                    holder.subtitleView.setTypeface(activity.font);
                    break;
                default:
                    break;
            }

            // Storing the holder on the view lets later calls that reuse this view skip the
            // findViewById lookups.
            viewToUse.setTag(holder);
        } else {
            holder = (RowViewHolder) v.getTag();
            viewToUse = v;
        }

        if (rowType == 1) {
            holder.titleView.setText(this.rows.get(i));
            // The header's subtitle is a single character whose code is the sura number plus
            // 61325, so sura 2 gives the character with code 61327.
            int surahIndex = Integer.valueOf(this.rows.get(i)) + 61325;
            holder.subtitleView.setText("" + (char) surahIndex);
            holder.detailView.setText(SuraNames.getSuraName(Integer.valueOf(this.rows.get(i))));
        } else {
            // For a row "2|255" the sura is the text before the first '|', 2, and the ayah the
            // text after the last '|', 255; a row with no '|' makes substring throw.
            int surahIndex = Integer.valueOf(this.rows.get(i).substring(0, this.rows.get(i).indexOf("|")));
            int ayahIndex = Integer.valueOf(this.rows.get(i)
                    .substring(this.rows.get(i).lastIndexOf("|") + 1, this.rows.get(i).length()));

            holder.titleView.setText(String.valueOf(ayahIndex));
            // The ayah text is shaped by ArabicTextFormatter before display, in the typeface and
            // size taken from the activity when the view was inflated.
            holder.subtitleView.setText(ArabicTextFormatter.formatText(QuranText.getText(surahIndex, ayahIndex)));
            // Fresh listeners are attached on every bind, replacing those of whichever row this
            // recycled view showed before, so clicks act on the current sura and ayah.
            viewToUse.setOnClickListener(new SuraOpenListener(this, surahIndex, ayahIndex));
            holder.button.setOnClickListener(new RemoveFavoriteListener(this, surahIndex, ayahIndex));
            viewToUse.setOnLongClickListener(new BookmarkLongClickListener(this, surahIndex, ayahIndex));
        }
        return viewToUse;
    }

    /**
     * Matches the two values getItemViewType returns, so the list keeps separate recycle pools for
     * headers and regular rows.
     */
    public final int getViewTypeCount() {
        return 2;
    }
}
