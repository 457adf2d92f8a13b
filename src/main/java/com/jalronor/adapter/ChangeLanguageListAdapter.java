/*
 * Feeds a list of strings to a list view, one item_language row per string with the text in
 * txt_name; setData swaps the list and redraws every row.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalronor.R;

import java.util.List;

public class ChangeLanguageListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<String> settingData;
    /**
     * Holds only the text view of the row built last, since getView overwrites it on each call.
     */
    TextView txt_name;
    public ChangeLanguageListAdapter(Context context, List<String> settingData) {

        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.settingData = settingData;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, though getItem and getView index it directly.
        if (settingData == null) {
            return 0;
        } else {
            return settingData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return settingData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // Recycled rows are reused as they are; only their text is reset below.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_language, parent, false);
        }
        txt_name = rowView.findViewById(R.id.txt_name);
        txt_name.setText(settingData.get(position));
        return rowView;
    }

    public void setData(List<String> data) {
        this.settingData = data;
        notifyDataSetChanged();
    }
}
