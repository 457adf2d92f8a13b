/*
 * Binds a list of categories to rows showing each name and item count, and tracks one selected
 * row. Focus changes and clicks on a row both go to a single callback with the category, its
 * position and a flag that is true only for clicks. The selected index and a one-shot focus flag
 * are shared between setSelectItem and onBindViewHolder: setSelectItem records them and asks for
 * rebinds, and the rebind of the selected row applies the highlight and, if asked, takes focus.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.models.CategoryModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class CategoryModelRecyclerAdapter extends RecyclerView.Adapter<CategoryModelRecyclerAdapter.MovieCategoryHolder> {
    private Context context;
    private List<CategoryModel> categories;
    /**
     * Index of the highlighted row; it starts at the first row and is not reset when setCategories
     * swaps the list, so it then points into the new list.
     */
    private int selectedPosition = 0;
    /**
     * Set by setSelectItem and cleared by the next bind of the selected row, so focus is requested
     * at most once per call.
     */
    private boolean shouldUpdateFocus = false;
    private Function3<CategoryModel, Integer, Boolean, Unit> clickFunctionListener;

    // Constructor
    public CategoryModelRecyclerAdapter(Context context, List<CategoryModel> categories, Function3<CategoryModel, Integer, Boolean, Unit> clickListener) {
        this.context = context;
        this.categories = categories;
        this.clickFunctionListener = clickListener;
    }

    // ViewHolder class
    public class MovieCategoryHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtSize;

        public MovieCategoryHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtSize = itemView.findViewById(R.id.txt_size);
        }
    }

    @Override
    public MovieCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category, parent, false);
        return new MovieCategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(MovieCategoryHolder holder, int position) {
        // The listeners below capture position as it was at bind time.
        CategoryModel category = categories.get(position);
        holder.txtName.setText(category.getName());
        holder.txtSize.setText(String.valueOf(category.getItems_size()));

        // Handle focus change and click events
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                handleItemFocusChange(category, position, v, hasFocus);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClick(category, position, v);
            }
        });

        // Highlight the selected item
        holder.itemView.setSelected(selectedPosition == position);

        // Request focus if the item is selected
        if (selectedPosition == position && shouldUpdateFocus) {
            shouldUpdateFocus = false;
            holder.itemView.requestFocus();
        }
    }

    private void handleItemFocusChange(CategoryModel category, int position, View v, boolean hasFocus) {
        // Runs on both gaining and losing focus, since hasFocus is not read, and passes false as
        // the click flag.
        clickFunctionListener.invoke(category, position, false);
    }

    private void handleItemClick(CategoryModel category, int position, View v) {
        // The callback runs before the highlight moves, and the highlight moves without requesting
        // focus.
        clickFunctionListener.invoke(category, position, true);
        setSelectItem(position, false);
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    // Method to update the selected item
    public void setSelectItem(int position, boolean requestFocus) {
        shouldUpdateFocus = requestFocus;
        int previousSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Since selectedPosition starts at 0, the previous row is skipped only if a caller stored
        // -1. Example: with row 2 selected, setSelectItem(5, false) rebinds rows 2 and 5, so row 2
        // loses the highlight and row 5 gains it.
        if (previousSelectedPosition != -1) {
            notifyItemChanged(previousSelectedPosition);
        }
        notifyItemChanged(selectedPosition);
    }

    // Method to update the categories
    public void setCategories(List<CategoryModel> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }
}
