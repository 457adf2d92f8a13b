/*
 * Backs a list of episodes with rows showing title and image, and marks one row, the index passed
 * as default_position, by selecting its playing_icon. Rows are reused through convertView, and the
 * field views are looked up again on each call, so they point at the row built last.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.models.EpisodeModel;

import java.util.List;

public class EpisodePhonePickerListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<EpisodeModel> episodeModelList;
    TextView txt_name;
    ImageView playing_icon;
    ImageView movie_image;
    /**
     * Index of the marked row; getView's own position parameter hides this field, hence
     * this.position there.
     */
    int position;

    public EpisodePhonePickerListAdapter(Context context, List<EpisodeModel> episodeModelList, int default_position) {
        this.context = context;
        this.position = default_position;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.episodeModelList = episodeModelList;
    }

    @Override
    public int getCount() {
        // The size is read without a null check, so episodeModelList must be non-null.
        return episodeModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return episodeModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.item_picker_episode, parent, false);
        }
        // Looked up on every call, even for reused rows, because the adapter keeps no per-row
        // holder.
        txt_name = rowView.findViewById(R.id.movie_name);
        movie_image = rowView.findViewById(R.id.movie_image);

        txt_name.setText(episodeModelList.get(position).getTitle());
        // Load exceptions are swallowed so the title still shows; a reused row's old image is
        // cleared then. No placeholder or error image is set here.
        try {
            Glide.with(context)
                    .load(episodeModelList.get(position).getEpisodeInfoModel().getMovie_image())
                    .into(movie_image);
        } catch (Exception ex) {
            Glide.with(context).clear(movie_image);
        }

        playing_icon = rowView.findViewById(R.id.playing_icon);
        // Set on every call so a reused row drops the mark left from its previous position.
        playing_icon.setSelected(position == this.position);
        return rowView;
    }

}
