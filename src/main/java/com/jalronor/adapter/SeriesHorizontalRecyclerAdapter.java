/*
 * Binds series to horizontal cards showing a name, a formatted rating and a poster loaded with
 * Glide. Focus on a card reports the series to the callback with false, and a click reports it
 * with true. Calling setSelectItem with true makes the next bind of that position request focus.
 * Every focus change calls setSelectItem with false, which clears that request and rebinds the
 * row. setModelList swaps in a new list and rebinds every card.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class SeriesHorizontalRecyclerAdapter extends RecyclerView.Adapter<SeriesHorizontalRecyclerAdapter.SeriesHolder> {
    List<SeriesModel> modelList;
    Context context;
    int selected_position = 0;
    /**
     * When true, binding the row at selected_position calls requestFocus; any focus event resets
     * it to false through setSelectItem.
     */
    boolean shouldUpdateFocus = false;
    Function3<SeriesModel, Integer, Boolean, Unit> clickFunctionListener;
    SharedPreferenceHelper sharedPreferenceHelper;
    public SeriesHorizontalRecyclerAdapter(Context context, List<SeriesModel> modelList, Function3<SeriesModel, Integer, Boolean, Unit> clickFunctionListener){
        this.context = context;
        this.clickFunctionListener = clickFunctionListener;
        this.modelList = modelList;
        sharedPreferenceHelper = new SharedPreferenceHelper(context);
    }

    @NonNull
    @Override
    public SeriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_horizontal_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesHolder holder, int position) {
        SeriesModel seriesModel = modelList.get(position);
        holder.txt_name.setText(seriesModel.getName());
        // The rating is turned into a string first because Utils.formatRating takes text.
        String rating = String.valueOf(seriesModel.getRating());
        holder.txt_rating.setText(Utils.formatRating(rating));

        // A null or empty icon loads default_bg straight away; a URL that fails to load also falls
        // back to default_bg.
        if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
            Glide.with(context).load(seriesModel.getStream_icon()).error(R.drawable.default_bg).into(holder.image_movie);
        } else {
            Glide.with(context).load(R.drawable.default_bg).error(R.drawable.default_bg).into(holder.image_movie);
        }

        // On both gaining and losing focus the row becomes selected_position without a focus
        // request and is rebound. The scale is reset to 1.0 in both branches.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            setSelectItem(position, false);
            if (hasFocus) {
                clickFunctionListener.invoke(seriesModel, position, false);
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
                holder.txt_name.setVisibility(View.VISIBLE);
                // A TextView must be selected for a marquee-ellipsized name to scroll.
                holder.txt_name.setSelected(true);
            } else {
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
            }
        });

        // Applies only after a caller passed true to setSelectItem, and only to that row.
        if (shouldUpdateFocus && position == selected_position) {
            shouldUpdateFocus = true;
            holder.itemView.requestFocus();
        }

        holder.itemView.setOnClickListener(v -> {
            clickFunctionListener.invoke(seriesModel, position, true);
        });
    }

    @Override
    public int getItemCount() {
        if (this.modelList == null) {
            return 0;
        } else {
            return this.modelList.size();
        }
    }

    /**
     * Keeps the given list by reference and rebinds every item, since the positions may all have
     * changed.
     */
    public void setModelList(List<SeriesModel> modelList) {
        this.modelList = modelList;
        this.notifyDataSetChanged();
    }

    /**
     * For example, setSelectItem(4, true) rebinds row 4, and that bind then requests focus for it.
     */
    public void setSelectItem(int position, boolean shouldUpdateFocus) {
        this.shouldUpdateFocus = shouldUpdateFocus;
        this.selected_position = position;
        notifyItemChanged(position);
    }

    public class SeriesHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        TextView txt_rating;
        ImageView image_movie;

        public SeriesHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
            txt_rating = itemView.findViewById(R.id.txt_rating);
            image_movie = itemView.findViewById(R.id.movie_image);
        }
    }
}
