/*
 * Fills a list with categories, each row showing the name and a checkbox that is ticked when the
 * category's id equals the selected id. updateSelected changes that id and redraws every row, so
 * the tick moves to the new match; rows sharing that id would all be ticked.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.models.CategoryModel;

import java.util.ArrayList;

public class FavoriteCategoryListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    ArrayList<CategoryModel> categories;
    /**
     * These point at the views of the row built last, as getView overwrites them on each call.
     */
    public TextView tvName;
    public CheckBox checkbox;
    String selected;

    public FavoriteCategoryListAdapter(Context context, ArrayList<CategoryModel> categories, String selected) {
        this.context = context;
        this.categories = categories;
        this.selected = selected;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The size is read without a null check, so categories must be non-null.
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_hide_category_layout, parent, false);
        }
        tvName = rowView.findViewById(R.id.category_name_tv);
        checkbox = rowView.findViewById(R.id.checkbox);

        CategoryModel category = categories.get(position);
        tvName.setText(category.getName());
        // Set on every call so a reused row drops a tick left from its previous category; equals
        // is called on getId(), which must therefore be non-null.
        checkbox.setChecked(category.getId().equals(selected));
        return rowView;
    }

    public void updateSelected(String selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
