/*
 * Searches the locally stored live channels, movies and series as the user types and shows each
 * kind in its own horizontal grid, with a not-found label when a kind has no matches. The
 * is_favorites extra narrows the search to the favorites category and to favorite series. Every
 * text change stores the query in search_value and reruns search(), which queries GetRealmModels
 * afresh and hands the new lists to the three adapters. Choosing a movie opens MainInfoActivity
 * and choosing a series opens SeasonActivity, each given the query, a position and the category.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.leanback.widget.HorizontalGridView;

import com.jalronor.R;
import com.jalronor.adapter.LiveChannelHorizontalRecyclerAdapter;
import com.jalronor.adapter.MovieHorizontalRecyclerAdapter;
import com.jalronor.adapter.SeriesHorizontalRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.listener.TextChangedListener;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    EditText search_input;
    ImageView btn_back;
    List<EPGChannel> liveChannels = new ArrayList<>();
    List<MovieModel> movies = new ArrayList<>();
    List<SeriesModel> series = new ArrayList<>();

    HorizontalGridView liveChannelsListView;
    MovieHorizontalRecyclerAdapter moviesAdapter;
    HorizontalGridView moviesListView;
    SeriesHorizontalRecyclerAdapter seriesAdapter;
    HorizontalGridView seriesListView;
    LiveChannelHorizontalRecyclerAdapter liveChannelsAdapter;

    TextView no_channel_found, no_movies_found, no_series_found;
    boolean isFavorites = false;
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Passed to the live and movie queries and to the next screens; favorites mode switches it to
     * Constants.fav_id.
     */
    String category_id = Constants.all_id;
    /**
     * Holds the latest text so click handlers send the query that produced the results on screen.
     */
    String search_value = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        Utils.FullScreenCall(this);

        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        isFavorites = getIntent().getBooleanExtra("is_favorites", false);
        if (isFavorites) category_id = Constants.fav_id;

        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(view -> {
            finish();
        });

        search_input = findViewById(R.id.search_input);
        search_input.setHint(isFavorites ? "Search favorites" : "Search");
        search_input.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, deletions included, so each keystroke reruns all three
                // queries.
                search_value = editable.toString();
                search();
            }
        });

        no_channel_found = findViewById(R.id.no_channel_found);
        no_movies_found = findViewById(R.id.no_movies_found);
        no_series_found = findViewById(R.id.no_series_found);

        liveChannelsListView = findViewById(R.id.live_tv_list);
        liveChannelsAdapter = new LiveChannelHorizontalRecyclerAdapter(this, liveChannels, (model, position, isSelect, view) -> {
            if (isSelect) {

            }
            return null;
        });
        liveChannelsListView.setAdapter(liveChannelsAdapter);

        moviesListView = findViewById(R.id.movies_list);
        moviesAdapter = new MovieHorizontalRecyclerAdapter(this, movies, (model, position, isSelect) -> {
            if (isSelect) {
                // The position is the index within the movies list shown here.
                Intent intent = new Intent(this, MainInfoActivity.class);
                intent.putExtra("key", search_value);
                intent.putExtra("position", position);
                intent.putExtra("category_id", category_id);
                intent.putExtra("stream_id", model.getStream_id());
                intent.putExtra("name", model.getName());
                intent.putExtra("icon", model.getStream_icon());
                intent.putExtra("url", model.getUrl());
                intent.putExtra("extestion", model.getExtension());

                startActivity(intent);
            }
            return null;
        });
        moviesListView.setAdapter(moviesAdapter);

        seriesListView = findViewById(R.id.series_list);
        seriesAdapter = new SeriesHorizontalRecyclerAdapter(this, series, (model, position, isSelect) -> {
            if (isSelect) {
                Intent intent = new Intent(this, SeasonActivity.class);
                // SeasonActivity's "latest" list is all series matching key, newest first, so
                // position indexes that list.
                intent.putExtra("key", search_value);
                // indexOf gives -1 if the model is not found in that list.
                intent.putExtra("position", GetRealmModels.getAllSeries(this, search_value, "releaseDate", Sort.DESCENDING).indexOf(model));
                intent.putExtra("category_id", category_id);
                intent.putExtra("is_latest", true);

                startActivity(intent);
            }
            return null;
        });
        seriesListView.setAdapter(seriesAdapter);


        // Fills the grids once before any typing.
        search();
    }

    public void search() {
        // Movies come in MainInfoActivity's order for this category, so a click's position
        // indexes its list.
        liveChannels = GetRealmModels.getLiveChannels(this, category_id, search_value, Utils.getLiveSortKey(this));
        movies = GetRealmModels.getMovieModels(this, category_id, search_value, "added", Sort.DESCENDING);
        // The series queries take no category id, so favorites mode uses a separate query.
        if (isFavorites)
            series = GetRealmModels.getFavSeries(this, search_value, Utils.getSeriesSortKey(this));
        else
            series = GetRealmModels.getAllSeries(this, search_value, Utils.getSeriesSortKey(this));

        // Each search replaces the adapters' lists rather than merging into them.
        liveChannelsAdapter.setChannelList(liveChannels);
        moviesAdapter.setModelList(movies);
        seriesAdapter.setModelList(series);

        // A label shows only when its kind has zero matches.
        no_channel_found.setVisibility(liveChannels.size() == 0 ? View.VISIBLE : View.GONE);
        no_movies_found.setVisibility(movies.size() == 0 ? View.VISIBLE : View.GONE);
        no_series_found.setVisibility(series.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (event.getKeyCode()) {

            }

        return super.dispatchKeyEvent(event);
    }
}
