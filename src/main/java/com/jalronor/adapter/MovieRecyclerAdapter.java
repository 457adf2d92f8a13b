/*
 * Shows movies as a grid that can be searched by name, and reports focus and clicks through a
 * three-argument callback. Two lists are kept: modelList is the full source and filteredModelList
 * is what is shown. The constructor and setModelList point both fields at the same list. The
 * Filter from getFilter builds a new list from modelList and swaps only filteredModelList. Binding
 * and counting use the shown list, so callback positions are positions within the current search
 * result.
 */
package com.jalronor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.util.Log;
import com.jalronor.R;
import com.jalronor.models.MovieModel;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class MovieRecyclerAdapter extends RecyclerView.Adapter<MovieRecyclerAdapter.MovieHolder> implements Filterable {

    List<MovieModel> modelList = new ArrayList<>();
    List<MovieModel> filteredModelList = new ArrayList<>();
    Context context;
    Function3<MovieModel, Integer, Boolean, Unit> clickFunctionListener;

    public MovieRecyclerAdapter(Context context, List<MovieModel> movieModelList, Function3<MovieModel, Integer, Boolean, Unit> clickFunctionListener) {
        this.context = context;
        this.clickFunctionListener = clickFunctionListener;
        // Both fields start as the same list. Filtering later replaces only the shown one, leaving
        // modelList as the search source.
        this.modelList = movieModelList;
        this.filteredModelList = movieModelList;
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MovieHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_movie_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder movieHolder, int position) {
        // The position indexes the filtered list, not the full one.
        MovieModel movieModel = filteredModelList.get(position);
        movieHolder.txt_name.setText(movieModel.getName());
        movieHolder.txt_rating.setText(Utils.formatRating(movieModel.getRating()));
        if (movieModel.getStream_icon() != null && !movieModel.getStream_icon().isEmpty()) {
            Glide.with(context).load(movieModel.getStream_icon()).error(R.drawable.default_bg).into(movieHolder.image_movie);
        } else {
            Glide.with(context).load(R.drawable.default_bg).error(R.drawable.default_bg).into(movieHolder.image_movie);
        }
        movieHolder.itemView.setOnFocusChangeListener((view, hasFocus) -> handleItemFocusChange(movieModel, position, movieHolder, view, hasFocus));
        movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click logs the movie's text form at error level with tag "ff" before
                // reporting it.
                Log.e("ff", movieModel.toString());

                handleItemClick(movieModel, position, view);
            }
        });
    }

    /**
     * Focus gain reports the movie with false and scales the card by 6% on both axes, so a
     * 200-pixel card is drawn 212 pixels wide. Focus loss restores the scale to 1.0.
     */
    public void handleItemFocusChange(MovieModel movieModel, int position, MovieHolder movieHolder, View view, boolean hasFocus) {
        if (hasFocus) {
            clickFunctionListener.invoke(movieModel, position, false);
            movieHolder.itemView.setScaleX(1.06f);
            movieHolder.itemView.setScaleY(1.06f);
            movieHolder.txt_name.setSelected(true);
        } else {
            movieHolder.itemView.setScaleX(1.0f);
            movieHolder.itemView.setScaleY(1.0f);
        }
    }

    public void handleItemClick(MovieModel movieModel, int position, View view) {
        clickFunctionListener.invoke(movieModel, position, true);
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so the constructor and setModelList need a
        // non-null list.
        return filteredModelList.size();
    }

    /**
     * Any active search result is dropped here, and the full new list is shown.
     */
    public void setModelList(List<MovieModel> movieModelList) {
        this.modelList = movieModelList;
        this.filteredModelList = movieModelList;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint must not be null, since toString() is called on it. This runs off
                // the UI thread, so the result is built apart from the shown list, which only
                // publishResults replaces.
                String charString = charSequence.toString();
                List<MovieModel> filteredModelList;
                // An empty query copies the whole source list, so the shown list is never the
                // source object itself after filtering.
                if (charString.isEmpty()) {
                    // The search box is empty, show the full list of movies
                    filteredModelList = new ArrayList<>(modelList);
                } else {
                    // Filter the list based on the search query
                    List<MovieModel> filteredList = new ArrayList<>();
                    for (MovieModel row : modelList) {
                        // The match is a case-insensitive substring test, so the query "bat" keeps
                        // "The Batman". Every row needs a non-null name.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filteredModelList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredModelList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both branches above build an ArrayList, which is why this cast holds.
                filteredModelList = (ArrayList<MovieModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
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
