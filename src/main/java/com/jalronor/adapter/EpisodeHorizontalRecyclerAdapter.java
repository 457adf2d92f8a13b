/*
 * Shows a horizontal strip of episodes, each row with a title and an image loaded through Glide,
 * and one highlighted row fixed at construction. Titles that contain the series name have it
 * stripped so only the episode part shows. Focus gains and clicks go to one callback with the
 * episode, its position and a click flag, and nothing in the adapter moves the highlight after
 * construction.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.models.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class EpisodeHorizontalRecyclerAdapter extends RecyclerView.Adapter<EpisodeHorizontalRecyclerAdapter.EpisodeHolder> {
    Context context;
    List<EpisodeModel> modelList;
    String series_name;
    /**
     * Set only in the constructor; clicks and focus leave it unchanged, so the highlighted row
     * stays the starting one.
     */
    int selected_position;
    Function3<EpisodeModel, Integer, Boolean, Unit> clickFunctionListener;

    public EpisodeHorizontalRecyclerAdapter(Context context, String series_name, int position, List<EpisodeModel> modelList,
                                            Function3<EpisodeModel, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.series_name = series_name;
        this.selected_position = position;
        this.clickFunctionListener = clickFunctionListener;
        this.modelList = modelList;
    }


    public class EpisodeHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView movie_image;

        public EpisodeHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
            movie_image = itemView.findViewById(R.id.movie_image);

        }
    }

    @Override
    public EpisodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EpisodeHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(EpisodeHolder holder, int position) {
        EpisodeModel episodeModel = modelList.get(position);
        // Example: with series_name "Show" and title "Show - E01", replace removes every "Show"
        // and leaves " - E01", then replaceFirst drops the first " - " and gives "E01".
        // replaceFirst treats its argument as a regular expression, and " - " holds no special
        // characters.
        if (episodeModel.getTitle().contains(series_name)) {
            String cust_series_name = episodeModel.getTitle().replace(series_name, "");
            cust_series_name = cust_series_name.replaceFirst(" - ", "");
            holder.txt_name.setText(cust_series_name);
        } else {
            holder.txt_name.setText(episodeModel.getTitle());
        }

        // Any exception while starting the load, for example from getEpisodeInfoModel(), is
        // swallowed so the row still shows its title, with the placeholder in place of a
        // recycled row's old image.
        try {
            Glide.with(context)
                    .load(episodeModel.getEpisodeInfoModel().getMovie_image())
                    .placeholder(R.drawable.default_bg)
                    .error(R.drawable.default_bg)
                    .into(holder.movie_image);
        } catch (Exception ex) {
            Glide.with(context).load(R.drawable.default_bg).into(holder.movie_image);
        }

        // Only focus gains reach the callback; losing focus is ignored.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            onItemFocusChange(episodeModel, position, v, hasFocus);
        });
        holder.itemView.setSelected(selected_position == position);
        holder.itemView.setOnClickListener(v->{
            onItemClick(episodeModel, position, v);
        });
    }

    public void onItemFocusChange(EpisodeModel episode, int position, View v, boolean hasFocus) {
        if(hasFocus) {
            clickFunctionListener.invoke(episode, position, false);
        }
    }

    public void onItemClick(EpisodeModel episode, int position, View v) {
        // Reports the click only; selected_position is not updated, so the highlight stays put.
        clickFunctionListener.invoke(episode, position, true);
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
