/*
 * Shows the live categories that have catch-up content as a two-column grid, and opens a channel
 * list for the one the user picks. Categories come from shared preferences. The all-categories
 * entry is dropped, and each other category is kept only when GetRealmModels returns archive
 * channels for it. Choosing a category starts CatchUpChannelsActivity with the category's name and
 * id as extras.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.adapter.CatchUpCategoryModelRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.components.activity.BaseActivity;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.utils.Utils;

import java.util.List;
import java.util.stream.Collectors;

public class CatchUpActivity extends BaseActivity implements View.OnClickListener{

    ImageView btn_back;
    TextView txt_title;

    LiveVerticalGridView category_list;
    CatchUpCategoryModelRecyclerAdapter adapter;
    List<CategoryModel> categoryModels;

    int category_pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up);
        Utils.FullScreenCall(this);
        initView();
    }

    private void initView() {
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(translations.getCatch_up());

        category_list = findViewById(R.id.list);

        // Keep only categories that have at least one channel with an archive
        categoryModels = sharedPreferenceHelper.getSharedLiveCategoryModels().stream().
                filter(item -> {
                    // The all-categories id is skipped whatever archive channels it has, so the
                    // grid lists only real categories.
                    if (item.getId().equals(Constants.all_id))
                        return false;
                    // Runs one archive query per category while the list is built, using the same
                    // live sort key that the channel screen passes.
                    List<EPGChannel> epgChannels = GetRealmModels.getArchiveChannels(CatchUpActivity.this, item.getId(), Utils.getLiveSortKey(this));
                    return epgChannels != null && !epgChannels.isEmpty() && epgChannels.stream().count() > 0;
                }).collect(Collectors.toList());

        // With no qualifying category the method stops here, so no adapter is set and the grid
        // stays empty.
        if (categoryModels.stream().count() == 0){
            return;
        }

        adapter = new CatchUpCategoryModelRecyclerAdapter(this, categoryModels, (item, pos, isSelected) -> {
            if (isSelected){
                // The extra keys "title" and "category_id" must match the keys
                // CatchUpChannelsActivity reads in its initView.
                Intent intent = new Intent(this, CatchUpChannelsActivity.class);
                intent.putExtra("title", item.getName());
                intent.putExtra("category_id", item.getId());
                startActivity(intent);
            }
            else{
                // A focus change without a selection only records the focused position in
                // category_pos.
                category_pos = pos;
            }
            return null;
        });

        category_list.setAdapter(adapter);
        category_list.setNumColumns(2);
        category_list.setLoop(false);
        category_list.setPreserveFocusAfterLayout(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.btn_back) {
            return;
        }
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        event.getAction();
        return super.dispatchKeyEvent(event);
    }
}
