/*
 * Lists title strings as focusable rows, showing the entry "*" as "All", and passes a clicked
 * entry with its position to a callback. Focus only recolors the text, white when focused and
 * black otherwise, and does not call the callback. A row asks for focus while being bound only
 * when its index equals selected_pos.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class FragmentSelectTitleAdapter extends RecyclerView.Adapter<FragmentSelectTitleAdapter.CategoryListViewHolder> {

    Context context;
    private List<String> datas;
    /**
     * -1 matches no position, so no row requests focus while it keeps this value.
     */
    private int selected_pos = -1;

    Function3<String, Integer, Boolean, Unit> clickFunctionListener;

    public class CategoryListViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout main_lay;
        private TextView txt_name;

        public CategoryListViewHolder(View view) {
            super(view);
            main_lay = view.findViewById(R.id.main_lay);
            txt_name = view.findViewById(R.id.txt_name);
        }
    }

    public FragmentSelectTitleAdapter(Context context, List<String> datas, Function3<String, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.datas = datas;
        this.clickFunctionListener = clickFunctionListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public FragmentSelectTitleAdapter.CategoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FragmentSelectTitleAdapter.CategoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(FragmentSelectTitleAdapter.CategoryListViewHolder categoryListViewHolder, int position) {

        // "*" has no case, so only that exact entry is relabeled; the stored string is left as
        // "*".
        if(datas.get(position).equalsIgnoreCase("*"))
            categoryListViewHolder.txt_name.setText("All");
        else
            categoryListViewHolder.txt_name.setText(datas.get(position));

        categoryListViewHolder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                categoryListViewHolder.txt_name.setTextColor(Color.parseColor("#ffffff"));
            } else {
                categoryListViewHolder.txt_name.setTextColor(Color.parseColor("#000000"));

            }

        });
        categoryListViewHolder.itemView.setOnClickListener(view -> {
            // True marks a click; the raw entry is passed, so the caller receives "*" rather than
            // "All".
            clickFunctionListener.invoke(datas.get(position), position, true);
        });

        // The row is chosen by focus rather than setSelected, so the white focused text above is
        // what shows it.
        if (selected_pos == position) {
            categoryListViewHolder.itemView.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
