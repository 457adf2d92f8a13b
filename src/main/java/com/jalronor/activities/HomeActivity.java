/*
 * Home screen with menu tiles that open each section, and three horizontal rows: favorite
 * categories, movies newest-added first and series by release date descending, the last two read
 * through GetRealmModels. Each row's item callback stores the reported position in a focus field
 * and opens a detail screen only when the callback's flag is true. dispatchKeyEvent reads those
 * focus fields to move D-pad LEFT from a row's first item to the menu. onCreate must run initView
 * before onResume, because onResume reloads the movie and series lists into the adapters that
 * initView creates.
 */
package com.jalronor.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.leanback.widget.HorizontalGridView;

import com.jalronor.R;
import com.jalronor.adapter.FavoriteCategoryRecyclerAdapter;
import com.jalronor.adapter.MovieHorizontalRecyclerAdapter;
import com.jalronor.adapter.SeriesHorizontalRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LoadingActivity;
import com.jalronor.dialog.AccountDlg;
import com.jalronor.dialog.ExitDlg;
import com.jalronor.helper.LocaleHelper;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.models.AppInfoModel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends LoadingActivity {

    LinearLayout menu_live, menu_movie, menu_favorites, menu_series, btn_settings,menu_playlist,btn_info;

    FavoriteCategoryRecyclerAdapter favoriteCategoryRecyclerAdapter;
    HorizontalGridView categoriesListView;

    List<MovieModel> movies = new ArrayList<>();
    MovieHorizontalRecyclerAdapter moviesAdapter;
    HorizontalGridView moviesListView;

    List<SeriesModel> series = new ArrayList<>();
    SeriesHorizontalRecyclerAdapter seriesAdapter;
    HorizontalGridView seriesListView;


    String languageCode;

    AppInfoModel appInfoModel;

    /**
     * Each starts at -1 so that the LEFT-key jump to the menu, which tests for position 0, cannot
     * happen until that row's adapter callback has reported a position.
     */
    int fav_category_focus_position = -1;
    int movie_focus_position = -1;
    int series_focus_position = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied before setContentView, so the inflated layout picks up strings in
        // the chosen language.
        Context context = LocaleHelper.setLocale(this, Utils.getLanguageCode(this));
        getResources().updateConfiguration(context.getResources().getConfiguration(), context.getResources().getDisplayMetrics());
        setContentView(R.layout.activity_home);

        Utils.FullScreenCall(this);
        sharedPreferenceHelper = new SharedPreferenceHelper(this);
        appInfoModel=sharedPreferenceHelper.getSharedPreferenceAppInfo();
        // Kept so onResume can compare it with the current setting and rebuild the screen in the
        // new language.
        languageCode = Utils.getLanguageCode(this);

        initView();

    }
    @Override
    public void onResume() {
        super.onResume();
        // recreate() runs onCreate again with the new locale, but the list refresh below still
        // runs in this instance first.
        if (languageCode != Utils.getLanguageCode(this)) {
            recreate();
        }
        // Re-queried on every resume so the rows show database changes made while other screens
        // were in front. The query is the same as in initView: empty search, "added" descending.
        movies = GetRealmModels.getAllMovies(this, "", "added", Sort.DESCENDING);
        moviesAdapter.setModelList(movies);
        series=GetRealmModels.getAllSeries(this, "", "releaseDate", Sort.DESCENDING);
        seriesAdapter.setModelList(series);
    }
    /**
     * Function for Exit from the app
     */
    private void showExitDlg() {
        ExitDlg exitDlg = new ExitDlg(this);
        exitDlg.setOnButtonClickListener(new ExitDlg.OnButtonClickListener() {
            @Override
            public void onOkClick() {
                exitDlg.dismiss();
                // The task is first hidden from recents, then finished and removed, and the
                // process is ended last, so nothing of the app stays visible or running.
                ActivityManager am =  (ActivityManager)getSystemService(ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.AppTask> tasks = am.getAppTasks();
                    if (tasks != null && tasks.size() > 0) {
                        tasks.get(0).setExcludeFromRecents(true);
                    }
                }
                finishAndRemoveTask();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }

            @Override
            public void onCancelClick() {
                exitDlg.dismiss();

            }
        });
        exitDlg.show();
    }

    private void initView() {

        menu_live=findViewById(R.id.menu_live);
        menu_live.setOnClickListener(view -> startActivity(LiveActivity.class));

        menu_movie=findViewById(R.id.menu_movie);
        menu_movie.setOnClickListener(view -> startActivity(MovieActivity.class));

        menu_favorites=findViewById(R.id.menu_favorites);
        menu_favorites.setOnClickListener(view -> startActivity(FavoritesActivity.class));

        menu_series=findViewById(R.id.menu_series);
        menu_series.setOnClickListener(view -> startActivity(SeriesActivity.class));

        menu_playlist=findViewById(R.id.menu_playlist);
        menu_playlist.setOnClickListener(view -> startActivity(PlayListActivity.class));

        btn_settings=findViewById(R.id.btn_settings);
        btn_settings.setOnClickListener(view -> startActivity(SettingsActivity.class));

        btn_info=findViewById(R.id.btn_info);
        btn_info.setOnClickListener(view -> showAccountDlg());

        categoriesListView = findViewById(R.id.categories_list);
        // The callback always records the position for dispatchKeyEvent. Only a true flag opens
        // FavoritesActivity, which reads "category_id" in initData to pick the starting category.
        favoriteCategoryRecyclerAdapter=new FavoriteCategoryRecyclerAdapter(this, (category, position, isFocus) -> {
            fav_category_focus_position=position;
            if (!isFocus)
                return null;
            Intent intent= new Intent(HomeActivity.this, FavoritesActivity.class);
            intent.putExtra("category_id", category.getId());
            startActivity(intent);
            return null;
        });
        categoriesListView.setAdapter(favoriteCategoryRecyclerAdapter);


        movies=GetRealmModels.getAllMovies(this, "", "added", Sort.DESCENDING);
        moviesListView=findViewById(R.id.movies_list);
        moviesAdapter=new MovieHorizontalRecyclerAdapter(this, movies, (movie, position, isFocus) -> {
            movie_focus_position=position;
            Log.e("focus_position", String.valueOf(movie_focus_position));
            Log.e("num", String.valueOf(position));
            Log.e("num_model", String.valueOf(movie.getNum()));
            if (!isFocus)
                return null;
            // Only the position and Constants.all_id identify the movie to MainInfoActivity. That
            // screen rebuilds its own list with "added" descending and takes the item at this
            // index, so its list must have the same order as this one.
            Intent intent= new Intent(HomeActivity.this, MainInfoActivity.class);
            intent.putExtra("key", "");
            intent.putExtra("position", position);
            intent.putExtra("name", position);
            intent.putExtra("category_id", Constants.all_id);
            intent.putExtra("stream_id", movie.getStream_id());
            intent.putExtra("name", movie.getName());
            intent.putExtra("icon", movie.getStream_icon());
            intent.putExtra("url", movie.getUrl());
            intent.putExtra("extestion", movie.getExtension());
            startActivity(intent);
            return null;
        });
        moviesListView.setAdapter(moviesAdapter);

        series=GetRealmModels.getAllSeries(this, "", "releaseDate", Sort.DESCENDING);
        seriesListView=findViewById(R.id.series_list);
        seriesAdapter=new SeriesHorizontalRecyclerAdapter(this, series, (series, position, isFocus) -> {
            series_focus_position=position;
            if (!isFocus)
                return null;
            // No series identifier is sent. The target is identified only by its position in this
            // list, which is sorted by releaseDate descending, together with all_id and the
            // is_latest flag.
            Intent intent= new Intent(HomeActivity.this, SeasonActivity.class);
            intent.putExtra("key", "");
            intent.putExtra("position", position);
            intent.putExtra("category_id", Constants.all_id);
            intent.putExtra("is_latest", true);
            startActivity(intent);
            return null;
        });
        seriesListView.setAdapter(seriesAdapter);


    }

    /**
     * Function to Show Account Info Dialog
     */
    private void showAccountDlg() {
        AccountDlg accountDlg = new AccountDlg(this);
        accountDlg.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are handled here, so key-up events go straight to the default
        // handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        // Back never leaves directly: it opens the confirmation dialog and consumes the event.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            showExitDlg();
            return true;
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
            {
                // Pressing LEFT on the first item (position 0) of the categories or movies row
                // moves focus to the favorites tile. On the series row it moves to the info
                // button. At any other position the event falls through to the default focus
                // search.
                if((categoriesListView.hasFocus() && fav_category_focus_position==0) ||
                        (moviesListView.hasFocus() && movie_focus_position==0)) {
                    menu_favorites.requestFocus();
                    return true;
                }else if(seriesListView.hasFocus() && series_focus_position==0){
                    btn_info.requestFocus();
                    return true;
                }
                break;
            }

            case KeyEvent.KEYCODE_BACK:
            {
                showExitDlg();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void doNextTask(boolean success) {
        // Shows a toast that reports whether the reload task passed in success.
        if (success) {
            Toasty.success(HomeActivity.this, R.string.reloaded, Toasty.LENGTH_SHORT).show();
        } else {
            Toasty.error(HomeActivity.this, R.string.pls_check_your_url, Toasty.LENGTH_SHORT).show();
        }
    }
}
