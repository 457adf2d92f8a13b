/*
 * Lets a user browse series on a TV-style screen: a category list, a five-column grid of the
 * chosen category's series, a search box and an order-by dialog. Categories come from shared
 * preferences with hidden ones dropped. The selected category's id is saved back, and together
 * with the typed text and the saved sort key it drives a GetRealmModels query that refills the
 * grid. onCreate must build both adapters before updateSelectedCategory runs. onResume re-reads
 * the categories and keeps the selection on the same category even if its index has changed.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalronor.R;
import com.jalronor.adapter.CategoryModelRecyclerAdapter;
import com.jalronor.adapter.SeriesRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.dialogFragment.OrderByDlgFragment;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.listener.TextChangedListener;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.stream.Collectors;

public class SeriesActivity extends MenuActivity {
    LiveVerticalGridView grid_list, category_list;
    Button btn_order_by;
    EditText searchInput;

    SharedPreferenceHelper sharedPreferenceHelper;
    CategoryModelRecyclerAdapter adapter;
    SeriesRecyclerAdapter seriesRecyclerAdapter;
    SeriesRecyclerAdapter gridListRecyclerAdapter;

    List<CategoryModel> categories;
    List<SeriesModel> seriesModels;
    OrderByDlgFragment orderByDlgFragment;
    List<CategoryModel> filteredCategories;

    CategoryModel category;
    /**
     * category_pos indexes filteredCategories for the selected row, category_focus_pos is the row
     * that has focus (it may differ until a click), and series_pos is the last focused grid
     * position.
     */
    int category_pos = 0, category_focus_pos = 0, series_pos = 0;
    String category_search_value = "", series_search = "";
    /**
     * Used both as the grid's span count and in the left-edge test in dispatchKeyEvent, so
     * changing it keeps the two consistent.
     */
    int numColumns = 5;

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
        btn_order_by.setText(Utils.getOrderByLabel(this, Constants.SERIES_TYPE));

        searchInput = findViewById(R.id.search_input);
        searchInput.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                series_search = s.toString();
                searchSeries();
                // With no visible category the grid adapter was never built.
                if (seriesRecyclerAdapter != null) {
                    seriesRecyclerAdapter.filter(series_search);
                }
            }
        });

        refreshCategories();

        // With no visible categories none of the adapters or layout managers below are created.
        if (categories.size() > 0) {
            filteredCategories = categories;
            // The saved index points into the full category list, hidden entries included, so it
            // is turned into an id and the id is looked up in the visible list.
            category_pos = sharedPreferenceHelper.getCategoryPos(filteredCategories, sharedPreferenceHelper.getSharedSeriesCategoryModels().get(sharedPreferenceHelper.getSharedPreferenceSeriesCategoryPos()).getId());

            // A click changes the selected category and reloads the grid, while a focus move only
            // records which row has focus.
            adapter = new CategoryModelRecyclerAdapter(this, filteredCategories, ((categoryModel, position, isItemClick) -> {
                if (isItemClick) {
                    category_pos = position;
                    updateSelectedCategory();
                } else  {
                    category_focus_pos = position;
                }
                return null;
            }));
            category_list.setAdapter(adapter);
            category_list.setLoop(false);
            grid_list.setLoop(false);
            grid_list.setLayoutManager(new GridLayoutManager(this, numColumns));
            category_list.setLayoutManager(new LinearLayoutManager(this));
            grid_list.setHasFixedSize(true);

            // The flag separates a click, which opens SeasonActivity with the grid position and
            // current category id, from a focus move, which records series_pos for the favourite
            // and left-edge handling.
            seriesRecyclerAdapter = new SeriesRecyclerAdapter(this, seriesModels, (seriesModel, position, isItemClick) -> {
                if (isItemClick) {
                    Intent intent = new Intent(SeriesActivity.this, SeasonActivity.class);
                    intent.putExtra("key", "");
                    intent.putExtra("position", position);
                    intent.putExtra("category_id", category.getId());
                    Log.e("R", seriesModels.get(position).getName());
                    startActivity(intent);
                } else {
                    series_pos = position;
                }
                return null;
            });
            // Both fields hold the same adapter, so setModelList in searchSeries and filter in the
            // text listener act on one list.
            gridListRecyclerAdapter = seriesRecyclerAdapter;
            grid_list.setAdapter(gridListRecyclerAdapter);

            // This has to run after the grid adapter is assigned, because searchSeries calls
            // setModelList on it.
            updateSelectedCategory();
            requestCategoriesFocus();
        } else {
            Log.e("categories", "0");
        }
    }

    /**
     * category_pos must be a valid index into filteredCategories. The chosen id is persisted
     * before the series are reloaded.
     */
    private void updateSelectedCategory() {
        category_focus_pos = category_pos;
        category = filteredCategories.get(category_pos);
        sharedPreferenceHelper.setSharedPreferenceSeriesCategoryId(category.getId());
        searchSeries();
    }

    /**
     * Hidden categories are dropped here, so every index held by this class refers to the filtered
     * list and not to the stored one.
     */
    private void refreshCategories() {
        categories = sharedPreferenceHelper.getSharedSeriesCategoryModels().stream().filter(categoryModel -> !categoryModel.isHidden()).collect(Collectors.toList());
    }

    /**
     * Rebuilds the visible list and hands it to the category adapter when one exists. The adapter
     * is null when onCreate found no categories.
     */
    private void searchCategories() {
        filteredCategories = categories.stream()
                .filter(this::matchesCategorySearch)
                .collect(Collectors.toList());
        if (adapter != null) {
            adapter.setCategories(filteredCategories);
        }
    }

    /**
     * Case-insensitive substring match of the category name against category_search_value.
     */
    public boolean matchesCategorySearch(CategoryModel categoryModel) {
        return categoryModel.getName().toLowerCase().contains(category_search_value.toLowerCase());
    }

    /**
     * Marks the selected row as selected and scrolls it into view. Nothing is done when the list
     * is empty.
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
        txt_title.setText(R.string.series);
    }

    /**
     * Requires that category has been set and the grid adapter has been created, which is the case
     * whenever filteredCategories is non-empty after onCreate.
     */
    public void searchSeries() {
        if (filteredCategories.size() > 0) {
            seriesModels = GetRealmModels.getSeriesModels(this, category.getId(), series_search, Utils.getSeriesSortKey(this));
            gridListRecyclerAdapter.setModelList(seriesModels);
        }
    }

    /**
     * The toast wording comes from the favourite flag as it is before setFavSeries is called.
     */
    private void onClickFavorite()
    {
        if (series_pos == -1) {
            Toasty.info(this, "Please select a serie", Toast.LENGTH_SHORT).show();
            return;
        }
        SeriesModel seriesModel = seriesModels.get(series_pos);
        if (seriesModel.isIs_favorite()) {
            Toasty.info(this, "'" + seriesModel.getName() + "' removed from favorite", Toast.LENGTH_SHORT).show();
        } else {
            Toasty.info(this, "'" + seriesModel.getName() + "' added to favorite", Toast.LENGTH_SHORT).show();
        }
        GetRealmModels.setFavSeries(this, seriesModel.getSeries_id(), seriesModel.getName());
    }

    /**
     * Only key-down events are handled. Up on the first category row moves focus to the back
     * button, and the green key opens the sort dialog. Left from the grid's first column
     * (series_pos 10 gives 10 % 5 == 0) returns to the category list, and left inside the category
     * list is swallowed. Each of these two left-key cases returns true without passing the event
     * to the superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (category_list.hasFocus() && category_focus_pos == 0) {
                        btn_back.requestFocus();
                    }
                    break;
                case KeyEvent.KEYCODE_PROG_GREEN:
                    showOrderByDlgFragment();
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (grid_list.hasFocus() && series_pos % numColumns == 0) {
                        adapter.setSelectItem(category_pos, true);
                        return true;
                    } else if (category_list.hasFocus()) {
                        return true;
                    }
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_order_by:
                showOrderByDlgFragment();
                break;
        }
    }

    /**
     * Also runs right after the first onCreate. There the looked-up position usually equals
     * category_pos, so the block below is skipped.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCategories();
        searchCategories();
        // The selection follows its category to its new place; a category no longer listed gives
        // way to the first one.
        if (category != null && filteredCategories.size() > 0 && category_pos != sharedPreferenceHelper.getCategoryPos(filteredCategories, category.getId())) {
            category_pos = sharedPreferenceHelper.getCategoryPos(filteredCategories, category.getId());
            adapter.setSelectItem(category_pos, false);
            updateSelectedCategory();
            seriesRecyclerAdapter.filter(series_search);
        }
    }

    /**
     * A new dialog is only created and shown when none with this tag is found, so repeated presses
     * do not stack dialogs.
     */
    private void showOrderByDlgFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_order");
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
        } else {
            orderByDlgFragment = OrderByDlgFragment.newInstance(Constants.SERIES_TYPE);
            orderByDlgFragment.setSelectListener((key, sort) -> onOrderBySelected(key, sort));
            orderByDlgFragment.show(fm, "fragment_order");
        }
    }

    /**
     * Stores the new sort, relabels the button and requeries, so searchSeries picks up the new
     * order through Utils.getSeriesSortKey.
     */
    public void onOrderBySelected(String key, int sort) {
        sharedPreferenceHelper.setSharedPreferenceSeriesSort(sort);
        btn_order_by.setText(Utils.getOrderByLabel(this, Constants.SERIES_TYPE));
        searchSeries();
    }
}
