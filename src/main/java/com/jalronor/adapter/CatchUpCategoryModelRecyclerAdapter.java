/*
 * Reuses all of the category list's binding, selection and click handling and changes only the row
 * layout: each holder is inflated from item_catch_up_category instead of item_category.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalronor.R;
import com.jalronor.models.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class CatchUpCategoryModelRecyclerAdapter extends CategoryModelRecyclerAdapter{

    public CatchUpCategoryModelRecyclerAdapter(Context context, List<CategoryModel> categories, Function3<CategoryModel, Integer, Boolean, Unit> clickListener) {
        super(context,categories,clickListener);
    }

    @Override
    public MovieCategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated layout must still contain txt_name and txt_size, since MovieCategoryHolder
        // looks both up and onBindViewHolder sets text on them.
        return new CategoryModelRecyclerAdapter.MovieCategoryHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_catch_up_category, viewGroup, false));
    }
}
