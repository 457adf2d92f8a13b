/*
 * Lists the episodes of one season as title rows with one highlighted row. When
 * getSharedPreferenceISM3U returns true, the constructor ignores the passed list and loads the
 * episodes for series_name and season_name through GetRealmModels; otherwise it uses the passed
 * list. Focus gains report to the callback with false, and clicks report true and then move the
 * highlight to the clicked row.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalronor.R;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class EpisodeRecyclerAdapter extends RecyclerView.Adapter<EpisodeRecyclerAdapter.EpisodeHolder> {

    Context context;
    boolean is_selected = false;
    String series_name, season_name;
    List<EpisodeModel> modelList;
    /**
     * Highlighted row; it starts at the first row and changes only through clicks.
     */
    int selected_position = 0;
    SharedPreferenceHelper sharedPreferenceHelper;
    String image_url;
    Function3<EpisodeModel, Integer, Boolean, Unit> clickFunctionListener;

    public EpisodeRecyclerAdapter(Context context, List<EpisodeModel> modelList, String series_name, String season_name, String image_url,
                                  Function3<EpisodeModel, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.season_name = season_name;
        this.series_name = series_name;
        this.image_url = image_url;
        this.clickFunctionListener = clickFunctionListener;
        sharedPreferenceHelper = new SharedPreferenceHelper(context);
        // The preference is read once here, so changing it later does not reload this adapter's
        // list.
        if (sharedPreferenceHelper.getSharedPreferenceISM3U()) {
            this.modelList = GetRealmModels.getEpisodesBySeason(context, series_name, season_name);
        } else {
            this.modelList = modelList;
        }
    }


    public class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView txt_name;

        public EpisodeHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
        }
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        EpisodeModel episodeModel = modelList.get(position);
        // Strips the series name the same way as the horizontal episode strip: the title "Show -
        // E01" with series "Show" shows "E01".
        if (episodeModel.getTitle().contains(series_name)) {
            String cust_series_name = episodeModel.getTitle().replace(series_name, "");
            cust_series_name = cust_series_name.replaceFirst(" - ", "");
            holder.txt_name.setText(cust_series_name);
        } else {
            holder.txt_name.setText(episodeModel.getTitle());
        }

        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            onItemFocusChange(episodeModel, position, v, hasFocus);
        });

        holder.itemView.setOnClickListener(v -> {
            onItemClick(episodeModel, position, v);
        });

        // Set on every bind, reused rows included, before the selected state is applied below.
        holder.itemView.setBackgroundResource(R.drawable.list_item_season_bg);
        holder.itemView.setSelected(position == selected_position);
    }

    public void onItemFocusChange(EpisodeModel episodeModel, int position, View v, boolean hasFocus) {
        // Losing focus is ignored.
        if (hasFocus) {
            clickFunctionListener.invoke(episodeModel, position, false);
        }
    }

    public void onItemClick(EpisodeModel episodeModel, int position, View v) {
        clickFunctionListener.invoke(episodeModel, position, true);
        // The callback runs before the highlight moves.
        setSelectItem(position, true);
    }

    private void setSelectItem(int adapterPosition, boolean flag) {
        is_selected = flag;
        int previousItem = selected_position;
        selected_position = adapterPosition;
        // Example: with row 0 selected, clicking row 2 rebinds rows 0 and 2 so only row 2 is
        // highlighted; the previous row is skipped only if it was -1.
        if (previousItem != -1)
            notifyItemChanged(previousItem);
        notifyItemChanged(selected_position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        if (modelList == null) {
            return 0;
        }
        return modelList.size();
    }
}
