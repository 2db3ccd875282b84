/*
 * Fills each row from a RecordHolder item: its value is used as a drawable resource id for the
 * icon and its text as the label. Row views are recycled, with their child views cached in a
 * PartRowHolder kept as the view's tag.
 */
package com.jalrino.quran.tafheemulquran;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/** Adapter for rows of an icon and a text. */
 public final class PartsAdapter extends BaseAdapter {
    ArrayList items;
    public LayoutInflater inflater;
    public Activity activity;
    
    public PartsAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PartRowHolder holder;
        // A row is inflated only when no view is given to recycle. Its holder is stored as the tag
        // so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new PartRowHolder();
            convertView = inflater.inflate(R.layout.rowlayout_parts, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.ic_indicator);
            holder.textView = (TextView) convertView.findViewById(R.id.txtIndex);
            convertView.setTag(holder);
        } else {
            holder = (PartRowHolder) convertView.getTag();
        }

        // Every item must be a RecordHolder; any other type makes this cast throw.
        RecordHolder r = (RecordHolder) items.get(position);

        holder.imageView.setImageResource(r.value);
        holder.textView.setText(r.text);
        return convertView;
    }
}
