/*
 * Backs a ListView of categories, each row showing a name and a checkbox that mirrors the
 * category's hidden flag. The checkbox is only drawn from CategoryModel.isHidden(). To change it,
 * the caller replaces the model through updateItem, which redraws the whole list.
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

public class HideCategoryListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Kept by reference, so updateItem writes into the same list the caller passed in.
     */
    ArrayList<CategoryModel> categories;

    public HideCategoryListAdapter(Context context, ArrayList<CategoryModel> categoryList) {
        this.context = context;
        categories = categoryList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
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

    /**
     * Hold the views of the row built most recently by getView, not of any particular position.
     */
    public CheckBox checkbox;
    public TextView tvName;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row view is reused when the ListView supplies one; the view lookups below
        // still run on every call.
        if (convertView == null) {
            convertView =  inflater.inflate(R.layout.item_hide_category_layout, parent, false);
        }
        tvName = convertView.findViewById(R.id.category_name_tv);
        checkbox = convertView.findViewById(R.id.checkbox);
        CategoryModel categoryModel = categories.get(position);
        tvName.setText(categoryModel.getName());
        checkbox.setChecked(categoryModel.isHidden());

        return convertView;
    }


    public void updateItem(int position, CategoryModel categoryModel){
        // Replaces in place, so position must be within 0..size-1 or the list throws
        // IndexOutOfBoundsException.
        categories.set(position, categoryModel);
        notifyDataSetChanged();
    }
}
