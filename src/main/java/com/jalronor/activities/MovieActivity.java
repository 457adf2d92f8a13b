/*
 * Shows the movie library as a category list beside a grid of movies, driven by remote keys and a
 * search box. Categories come from shared preferences, minus hidden ones. Picking one stores its
 * id and loads that category's movies through GetRealmModels, filtered by the search text and the
 * saved sort order. Focus callbacks from both adapters keep category_focus_pos and movie_pos
 * current, and dispatchKeyEvent uses them to move focus between the list, the grid and the back
 * button. Choosing a movie opens MainInfoActivity, and the order-by dialog changes the sort and
 * reloads the grid.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalronor.R;
import com.jalronor.adapter.CategoryModelRecyclerAdapter;
import com.jalronor.adapter.MovieRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.dialogFragment.OrderByDlgFragment;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.listener.TextChangedListener;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.MovieModel;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MovieActivity extends MenuActivity {
    LiveVerticalGridView category_list, grid_list;
    CategoryModelRecyclerAdapter adapter;
    MovieRecyclerAdapter gridListRecyclerAdapter;
    List<CategoryModel> categories;
    List<CategoryModel> filteredCategories;

    List<MovieModel> movieModels = new ArrayList<>();

    SharedPreferenceHelper sharedPreferenceHelper;

    EditText searchInput;
    CategoryModel category;

    /**
     * category_pos is the selected category's index in filteredCategories. category_focus_pos is
     * the focused category row, -1 before any has focus. movie_pos is the last focused grid cell.
     */
    int category_pos = 0, category_focus_pos = -1, movie_pos = 0;

    /**
     * category_search_value is matched case-insensitively against category names. movies_search
     * holds the search box text and is passed on to each movie query.
     */
    String category_search_value = "", movies_search = "";

    /**
     * Sets both the grid's column count and the left-edge test in dispatchKeyEvent, so the two
     * always agree.
     */
    int numColumns = 5;

    OrderByDlgFragment orderByDlgFragment;
    Button btn_order_by;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);
        Utils.FullScreenCall(this);
        sharedPreferenceHelper = new SharedPreferenceHelper(this);

        initMenu();
        category_list = findViewById(R.id.category_list);
        grid_list = findViewById(R.id.movie_grid);
        btn_order_by = findViewById(R.id.btn_order_by);
        btn_order_by.setOnClickListener(this);
        btn_order_by.setText(Utils.getOrderByLabel(this, Constants.VIDEO_TYPE));
        searchInput = findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                movies_search = s.toString();
                searchMovies();
            }
        });

        refreshCategories();
        // Both fields start as the same list; searchCategories later replaces filteredCategories
        // with a filtered copy.
        filteredCategories = categories;

        // The saved VOD position indexes the full, unfiltered category list. Its id is then looked
        // up again in the visible list, because hidden categories shift the indices.
        if (filteredCategories.size() > 0)
            category_pos = sharedPreferenceHelper.getCategoryPos(filteredCategories, sharedPreferenceHelper.getSharedVodCategoryModels().get(sharedPreferenceHelper.getSharedPreferenceVodCategoryPos()).getId());
        // A click selects the category and reloads the grid. A focus change only records the row,
        // which the DPAD_UP check reads.
        adapter = new CategoryModelRecyclerAdapter(this, filteredCategories, (model, position, isItemClick) -> {
            if (isItemClick) {
                category_pos = position;
                updateSelectedCategory();
            } else {
                category_focus_pos = position;
            }
            return null;
        });

        category_list.setAdapter(adapter);
        category_list.setLoop(false);
        grid_list.setLoop(false);
        grid_list.setLayoutManager(new GridLayoutManager(this, numColumns));
        grid_list.setHasFixedSize(true);

        // A click opens the detail screen with the movie's fields, plus the current search text
        // and its grid position. A focus change records movie_pos for the left-edge key check.
        gridListRecyclerAdapter = new MovieRecyclerAdapter(this, movieModels, (model, position, isItemClick) -> {
            if (isItemClick) {
                Intent intent = new Intent(MovieActivity.this, MainInfoActivity.class);
                intent.putExtra("key", movies_search);
                intent.putExtra("position", position);
                intent.putExtra("stream_id", model.getStream_id());
                intent.putExtra("name", model.getName());
                intent.putExtra("icon", model.getStream_icon());
                intent.putExtra("url", model.getUrl());
                intent.putExtra("extestion", model.getExtension());

                startActivity(intent);
            } else {
                movie_pos = position;
            }

            return null;
        });

        grid_list.setAdapter(gridListRecyclerAdapter);

        // Runs after both adapters exist, because updateSelectedCategory ends in searchMovies,
        // which writes to gridListRecyclerAdapter.
        updateSelectedCategory();
        requestCategoriesFocus();

    }

    private void refreshCategories() {
        categories = sharedPreferenceHelper.getSharedVodCategoryModels().stream().filter(category -> !category.isHidden()).collect(Collectors.toList());
    }

    /**
     * The focus index is synced to the selection, so a DPAD_UP from the top row works right after
     * a click. The selected id is saved before the movies reload.
     */
    private void updateSelectedCategory() {
        category_focus_pos = category_pos;
        // With no categories listed there is nothing to select, and the grid stays empty.
        if (filteredCategories.size() == 0) return;
        category = filteredCategories.get(category_pos);
        sharedPreferenceHelper.setSharedPreferenceVodCategoryId(category.getId());
        searchMovies();
    }

    /**
     * The filter is rebuilt from the full categories list, so a category unhidden in preferences
     * can reappear.
     */
    private void searchCategories() {
        filteredCategories = categories.stream().filter(model -> matchesCategorySearch(model)).collect(Collectors.toList());
        adapter.setCategories(filteredCategories);
    }

    public boolean matchesCategorySearch(CategoryModel category) {
        return category.getName().toLowerCase().contains(category_search_value.toLowerCase());
    }

    /**
     * Highlights the selected category and scrolls it into view. Nothing is done when no category
     * is listed.
     */
    private void requestCategoriesFocus() {
        if (filteredCategories.size() > 0) {
            adapter.setSelectItem(category_pos, true);
            category_list.scrollToPosition(category_pos);
        }
    }

    @Override
    public void initMenu() {
        super.initMenu();
        txt_title.setText(R.string.movies);
    }

    /**
     * Uses the category field set by updateSelectedCategory. movieModels is replaced on each call,
     * so movie_pos indexes the latest result.
     */
    public void searchMovies() {
        if (filteredCategories.size() > 0) {
            movieModels = GetRealmModels.getMovieModels(this, category.getId(), movies_search, Utils.getMovieSortKey(this));
            gridListRecyclerAdapter.setModelList(movieModels);
        }
    }

    /**
     * movie_pos is the focused grid index, so the favorite toggled is the movie last focused in
     * the current list.
     */
    private void onClickFavorite() {
        if (movie_pos == -1) {
            Toasty.info(this, "Please select a movie", Toast.LENGTH_SHORT).show();
            return;
        }
        MovieModel model = movieModels.get(movie_pos);
        if (model.isIs_favorite()) {
            Toasty.info(this, "'" + model.getName() + "' removed from favorite", Toast.LENGTH_SHORT).show();
        } else {
            Toasty.info(this, "'" + model.getName() + "' added to favorite", Toast.LENGTH_SHORT).show();
        }

        GetRealmModels.setFavMovie(this, model.getStream_id());
    }

    /**
     * Only key-down events are handled. Returning true consumes the key; every other path falls
     * through to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // The left edge is detected with modulo. With 5 columns, movie_pos 10 gives 10
                    // % 5 = 0, so focus jumps back to the selected category; movie_pos 7 gives 2,
                    // so focus stays in the grid.
                    if (grid_list.hasFocus() && movie_pos % numColumns == 0) {
                        adapter.setSelectItem(category_pos, true);
                        category_list.setSelectedPosition(category_pos);
                        return true;
                    }
                    if (category_list.hasFocus()) {
                        return true;
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    // On the top category row, UP moves focus to the back button. The event still
                    // reaches the default dispatch.
                    if (category_list.hasFocus() && category_focus_pos == 0) {
                        btn_back.requestFocus();
                    }
                    break;

                // The green remote key opens the same order-by dialog as the button.
                case KeyEvent.KEYCODE_PROG_GREEN:
                    showOrderByDlgFragment();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        // The parent handles the back button first.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_order_by) {
            showOrderByDlgFragment();
        }
    }

    /**
     * Categories are reloaded from preferences and the name filter is reapplied each time the
     * screen returns, so stored hidden flags take effect. The selection follows its category to
     * its new place; a category no longer listed gives way to the first one.
     */
    public void onResume() {
        super.onResume();
        refreshCategories();
        searchCategories();
        // The position is looked up by the remembered category's id. The selection and grid reload
        // only when that index differs from category_pos.
        if (category != null && category_pos != sharedPreferenceHelper.getCategoryPos(filteredCategories, category.getId())) {
            category_pos = sharedPreferenceHelper.getCategoryPos(filteredCategories, category.getId());
            adapter.setSelectItem(category_pos, false);
            updateSelectedCategory();
        }
    }

    /**
     * A new dialog is built and shown only when none tagged fragment_order is present. Its
     * selection callback goes to onOrderBySelected.
     */
    private void showOrderByDlgFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_order");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
        } else {
            orderByDlgFragment = OrderByDlgFragment.newInstance(Constants.VIDEO_TYPE);
            orderByDlgFragment.setSelectListener((title, value) -> {
                onOrderBySelected(title, value);
            });
            orderByDlgFragment.show(fm, "fragment_order");
        }
    }

    /**
     * The chosen sort is stored first, then the button label and the grid are refreshed. The title
     * argument is not used here.
     */
    public void onOrderBySelected(String title, int by) {
        sharedPreferenceHelper.setSharedPreferenceMovieSort(by);
        btn_order_by.setText(Utils.getOrderByLabel(this, Constants.VIDEO_TYPE));
        searchMovies();
    }
}
