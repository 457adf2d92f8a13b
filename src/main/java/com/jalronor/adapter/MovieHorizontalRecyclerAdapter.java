/*
 * Binds movies into a horizontal row of cards showing name, formatted rating and poster, and
 * reports focus and clicks through a three-argument callback. The callback gets false on focus
 * gain and true on click. Focus also sets the name view's selected state, and losing focus clears
 * it. setModelList replaces the list and redraws all cards.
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
import com.jalronor.models.MovieModel;
import com.jalronor.utils.Utils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class MovieHorizontalRecyclerAdapter extends RecyclerView.Adapter<MovieHorizontalRecyclerAdapter.MovieHolder> {

    Context context;
    Function3<MovieModel, Integer, Boolean, Unit> clickFunctionListener;
    /**
     * May be null, in which case the row shows no cards.
     */
    List<MovieModel> modelList;

    public MovieHorizontalRecyclerAdapter(Context context, List<MovieModel> movieModelList, Function3<MovieModel, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.clickFunctionListener = clickFunctionListener;
        this.modelList = movieModelList;
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MovieHorizontalRecyclerAdapter.MovieHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movie_horizontal_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder movieHolder, int position) {
        MovieModel movieModel = modelList.get(position);
        movieHolder.txt_name.setText(movieModel.getName());
        movieHolder.txt_rating.setText(Utils.formatRating(movieModel.getRating()));
        // Without an icon URL the default background is loaded directly. A remote poster that
        // fails to load also ends on the default background, so every card shows some image.
        if (movieModel.getStream_icon() != null && !movieModel.getStream_icon().isEmpty()) {
            Glide.with(context).load(movieModel.getStream_icon()).error(R.drawable.default_bg).into(movieHolder.image_movie);
        } else {
            Glide.with(context).load(R.drawable.default_bg).error(R.drawable.default_bg).into(movieHolder.image_movie);
        }

        // Focus gain reports the movie with false and selects the name view. Focus loss only
        // deselects it, so only the focused card's name stays selected.
        movieHolder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    clickFunctionListener.invoke(movieModel, position, false);
                    movieHolder.txt_name.setSelected(true);
                } else {
                    movieHolder.txt_name.setSelected(false);
                }
            }
        });
        movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this card was bound.
                clickFunctionListener.invoke(movieModel, position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * The given list is stored as is, not copied.
     */
    public void setModelList(List<MovieModel> movieModels) {
        this.modelList = movieModels;
        notifyDataSetChanged();
    }

    public class MovieHolder extends RecyclerView.ViewHolder {

        TextView txt_name, txt_rating;
        ImageView image_movie;

        public MovieHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.movie_name);
            txt_rating = itemView.findViewById(R.id.txt_rating);
            image_movie = itemView.findViewById(R.id.movie_image);
        }
    }
}
