/*
 * Shows series cards that can be narrowed by a name search. modelList holds the full list, while
 * the static filteredModelList holds what is displayed; getItemCount and onBindViewHolder both
 * read the static list. filter rebuilds the displayed list from modelList by case-insensitive
 * substring match on the name. Because filteredModelList is static, constructing another instance,
 * or calling setModelList or filter on any instance, changes what every instance displays. Focus
 * and click are reported to the callback with false and true, as in the horizontal series adapter.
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class SeriesRecyclerAdapter extends RecyclerView.Adapter<SeriesRecyclerAdapter.SeriesHolder> {
    /**
     * Static, so it is shared by every instance of this adapter rather than held per adapter.
     */
    public static List<SeriesModel> filteredModelList = new ArrayList<>();
    List<SeriesModel> modelList = new ArrayList<>();
    Context context;
    int selected_position = 0;
    boolean shouldUpdateFocus = false;
    Function3<SeriesModel, Integer, Boolean, Unit> clickFunctionListener;
    SharedPreferenceHelper sharedPreferenceHelper;

    public SeriesRecyclerAdapter(Context context, List<SeriesModel> modelList, Function3<SeriesModel, Integer, Boolean, Unit> clickFunctionListener){
        this.context = context;
        this.clickFunctionListener = clickFunctionListener;
        this.modelList = modelList;
        // The constructor assigns the same list object to both fields; setModelList and filter
        // later replace filteredModelList with a new ArrayList.
        filteredModelList = modelList;
        sharedPreferenceHelper = new SharedPreferenceHelper(context);
    }

    @NonNull
    @Override
    public SeriesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new SeriesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_movie_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesHolder holder, int position){
        // Positions index the filtered list, so the position passed to the callback is the row's
        // place among the filtered results, not its place in modelList.
        SeriesModel seriesModel = filteredModelList.get(position);
        holder.txt_name.setText(seriesModel.getName());
        String rating = String.valueOf(seriesModel.getRating());
        holder.txt_rating.setText(Utils.formatRating(rating));

        if (seriesModel.getStream_icon() != null && !seriesModel.getStream_icon().isEmpty()) {
            Glide.with(context).load(seriesModel.getStream_icon()).error(R.drawable.default_bg).into(holder.image_movie);
        } else {
            Glide.with(context).load(R.drawable.default_bg).error(R.drawable.default_bg).into(holder.image_movie);
        }

        // Every focus change marks this row as selected without a focus request and rebinds it; a
        // focus gain also reports the series with false.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            setSelectItem(position, false);
            if (hasFocus){
                clickFunctionListener.invoke(seriesModel, position, false);
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
                holder.txt_name.setVisibility(View.VISIBLE);
                holder.txt_name.setSelected(true);
            }else{
                holder.itemView.setScaleX(1.0f);
                holder.itemView.setScaleY(1.0f);
            }
        });

        // Requests focus only for the row a caller chose with setSelectItem(position, true).
        if (shouldUpdateFocus && position == selected_position){
            shouldUpdateFocus = true;
            holder.itemView.requestFocus();
        }

        holder.itemView.setOnClickListener(v -> {
            clickFunctionListener.invoke(seriesModel, position, true);
        });
    }

    @Override
    public int getItemCount(){
        if (filteredModelList == null){
            return 0;
        }else{
            return filteredModelList.size();
        }
    }

    /**
     * The copy keeps later filtering from changing modelList; any query that was in force is
     * dropped, so the full list is shown again.
     */
    public void setModelList(List<SeriesModel> modelList){
        this.modelList = modelList;
        filteredModelList = new ArrayList<>(modelList);
        this.notifyDataSetChanged();
    }

    public void setSelectItem(int position, boolean shouldUpdateFocus){
        this.shouldUpdateFocus = shouldUpdateFocus;
        this.selected_position = position; // Update selected position
        notifyItemChanged(position); // Notify item change for the specific position
    }

    /**
     * A null or empty query restores a full copy of modelList. Otherwise, both strings are
     * lowercased with the default locale and matched anywhere in the name: the query "AR" keeps
     * "Star Trail" and "Harbor" but drops "Rain".
     */
    public void filter(String query) {
        if (query == null || query.isEmpty()) {
            filteredModelList = new ArrayList<>(modelList);
        } else {
            List<SeriesModel> filteredList = new ArrayList<>();
            for (SeriesModel series : modelList) {
                if (series.getName().toLowerCase().contains(query.toLowerCase())) {
                    filteredList.add(series);
                }
            }
            filteredModelList = filteredList;
        }
        // Rebinds everything, since filtering shifts the positions of all the rows.
        notifyDataSetChanged();
    }

    public class SeriesHolder extends RecyclerView.ViewHolder{

        TextView txt_name;
        TextView txt_rating;
        ImageView image_movie;


        public SeriesHolder(@NonNull View itemView){
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
            txt_rating = itemView.findViewById(R.id.txt_rating);
            image_movie = itemView.findViewById(R.id.movie_image);
        }
    }
}
