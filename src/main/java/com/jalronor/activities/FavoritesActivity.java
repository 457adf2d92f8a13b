package com.jalronor.activities;

import android.os.Bundle;

import com.jalronor.R;
import com.jalronor.apps.GetRealmModels;

/**
 * Activity to display categories and category content
 */
public class FavoritesActivity extends LiveActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initMenu() {
        super.initMenu();
        txt_title.setText(R.string.favorites);
    }
    /**
     * To get required data from intent extra and initialize required data.
     */
    @Override
    protected void initData() {
        // category_id may be null when the extra is absent; getCategoryPos then decides which
        // favorite category is selected first.
        String category_id = getIntent().getStringExtra("category_id");
        categories = sharedPreferenceHelper.getFavCategoryModels();
        category_pos = sharedPreferenceHelper.getCategoryPos(categories, category_id);
        // categories and categoryModels refer to the same favorites list.
        categoryModels = categories;
    }

    /**
     * To get channel list data from database
     */
    @Override
    protected void fetchEpgChannels() {
        // Channels are limited to the selected favorite category and to the current search text.
        epgChannelList = GetRealmModels.getManageFavChannels(this, selectedCategory.getId(), channel_search_value);
    }


}
