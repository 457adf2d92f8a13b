/*
 * Shows favorite categories as a focusable list and reports focus and click events back to the
 * caller through one three-argument callback. The rows start from Constants.getFavCategories() and
 * can be swapped with setCategories, which redraws every row. setSelectItem records one selected
 * row and can make the next bind of that row take focus, so a caller can restore the highlight
 * after a rebuild. A click moves the selection itself but leaves focus where it is.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.apps.Constants;
import com.jalronor.models.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class FavoriteCategoryRecyclerAdapter extends RecyclerView.Adapter<FavoriteCategoryRecyclerAdapter.MovieCategoryHolder> {

    /**
     * Starts at 0, so the first row is drawn selected before any call to setSelectItem.
     */
    int selected_position = 0;
    /**
     * One-shot request: the first bind of the selected row that sees it true clears it, so later
     * rebinds do not pull focus again.
     */
    boolean shouldUpdateFocus = false;
    List<CategoryModel> categories = Constants.getFavCategories();
    Context context;

    Function3<CategoryModel,Integer, Boolean, Unit> clickFunctionListener;

    public FavoriteCategoryRecyclerAdapter(Context context, Function3<CategoryModel,Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public MovieCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteCategoryRecyclerAdapter.MovieCategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MovieCategoryHolder movieCategoryHolder, int position) {
        CategoryModel categoryModel = categories.get(position);
        movieCategoryHolder.txt_name.setText(categoryModel.getName());

        // Fires on both gaining and losing focus; the third argument false tells the caller this
        // is a focus event, not a click.
        movieCategoryHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> {
            clickFunctionListener.invoke(categoryModel, position, false);
        });

        movieCategoryHolder.itemView.setOnClickListener(view -> {
            clickFunctionListener.invoke(categoryModel, position, true);
            // False moves the highlight without requesting focus, since the clicked row already
            // holds it.
            setSelectItem(position, false);
        });

        // Set on every bind because a recycled holder keeps the selected state of whichever row it
        // showed before.
        movieCategoryHolder.itemView.setSelected(selected_position == position);
        if (selected_position == position && shouldUpdateFocus) {
            shouldUpdateFocus = false;
            movieCategoryHolder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public void setSelectItem(int selected_position, boolean shouldUpdateFocus) {
        this.shouldUpdateFocus = shouldUpdateFocus;
        int pre_select = this.selected_position;
        this.selected_position = selected_position;
        // A previous index of -1 means nothing to unselect, so only the new row is redrawn.
        if (pre_select != -1) {
            notifyItemChanged(pre_select);
        }
        // Redrawing both rows lets onBindViewHolder clear the old highlight and apply the new one;
        // moving from row 2 to row 5 rebinds rows 2 and 5.
        notifyItemChanged(this.selected_position);
    }

    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public class MovieCategoryHolder extends RecyclerView.ViewHolder {
        TextView txt_name;

        public MovieCategoryHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }

}
