/*
 * Lists season names and reports each one to a callback. Focus on a row reports it with false, and
 * a click reports it with true and moves the selected highlight to that row. selected_position
 * starts at 0, so the first row is drawn as selected until a click.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.models.SeasonModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class SeasonRecyclerAdapter extends RecyclerView.Adapter<SeasonRecyclerAdapter.SeasonHolder> {

    Context context;
    List<SeasonModel> modelList;
    boolean is_selected = false;
    int selected_position = 0;

    /**
     * Receives the season, its adapter position, and true for a click or false for a focus gain.
     */
    Function3<SeasonModel, Integer, Boolean, Unit> clickFunctionListener;

    public SeasonRecyclerAdapter(Context context, List<SeasonModel> modelList, Function3<SeasonModel, Integer, Boolean, Unit> clickFunctionListener){
        this.context = context;
        this.modelList = modelList;
        this.clickFunctionListener = clickFunctionListener;
    }

    @NonNull
    @Override
    public SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        return new SeasonHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_season, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonHolder holder, int position){
        holder.txt_name.setText(modelList.get(position).getName());

        // The listeners capture the position of this bind; they are set again on every bind, so a
        // recycled view always reports the row it currently shows.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                clickFunctionListener.invoke(modelList.get(position), position, false);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            clickFunctionListener.invoke(modelList.get(position), position, true);
            setSelectItem(position, true);
        });

        // The background is reset on each bind, and setSelected drives its selected state, so only
        // the row at selected_position shows as selected.
        holder.itemView.setBackgroundResource(R.drawable.list_item_season_bg);
        holder.itemView.setSelected(position == selected_position);
    }

    /**
     * Rebinds both the old and the new row so the old highlight is cleared. For example, with 0
     * selected, a click on row 3 rebinds rows 0 and 3, and only row 3 binds as selected.
     */
    private void setSelectItem(int position, boolean is_select) {
        is_selected = is_select;
        int oldSelectedPosition = selected_position;
        selected_position = position;
        if (oldSelectedPosition != -1) {
            notifyItemChanged(oldSelectedPosition);
        }
        notifyItemChanged(selected_position);
    }

    @Override
    public int getItemCount(){
        if (modelList == null){
            return 0;
        }else{
            return modelList.size();
        }
    }

    public class SeasonHolder extends RecyclerView.ViewHolder{

        TextView txt_name;

        public SeasonHolder(@NonNull View itemView){
            super(itemView);
            // The season layout reuses the movie_name id for its label.
            txt_name = itemView.findViewById(R.id.movie_name);
        }
    }
}
