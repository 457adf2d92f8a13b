/*
 * Lists the channels of one category that have archives and hands the chosen channel to the EPG
 * screen. It reads the title and category id that CatchUpActivity puts in its intent, queries
 * GetRealmModels for that category's archive channels, and shows them in the shared catch-up grid
 * layout. When a channel is selected, it stores that channel in shared preferences before starting
 * CatchUpEpgActivity, which reads it back in its onCreate.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalronor.R;
import com.jalronor.adapter.CatchUpChannelRecyclerAdapter;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.components.activity.BaseActivity;
import com.jalronor.models.EPGChannel;
import com.jalronor.models.SelectedChannel;
import com.jalronor.utils.Utils;

import java.util.List;

public class CatchUpChannelsActivity extends BaseActivity implements View.OnClickListener {

    TextView txt_title;
    ImageView btn_back;
    LiveVerticalGridView channel_grid;
    CatchUpChannelRecyclerAdapter channelAdapter;

    String title = "";
    String category_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up);
        Utils.FullScreenCall(this);
        initView();
    }

    private void initView() {
        // Title and category id come from the intent built by CatchUpActivity; if the activity is
        // started without those extras, both are null.
        title = getIntent().getStringExtra("title");
        category_id = getIntent().getStringExtra("category_id");

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(title);

        List<EPGChannel> epgChannels = GetRealmModels.getArchiveChannels(this, category_id, Utils.getLiveSortKey(this));

        channel_grid = findViewById(R.id.list);

        channelAdapter = new CatchUpChannelRecyclerAdapter(this, epgChannels, (item, pos, isSelected, is_lock) -> {
            if (isSelected){
                // The channel must be saved before startActivity, because CatchUpEpgActivity and
                // later CatchUpPlayActivity take the stream id and names from this stored value
                // rather than from intent extras.
                sharedPreferenceHelper.setSharedPreferenceSelectedChannel(new SelectedChannel(item.getStream_id(),
                        item.getStream_icon(), item.getName(), String.valueOf(item.getNum()), "", item.getId()));
                startActivity(new Intent(this, CatchUpEpgActivity.class));
            }

            return null;
        });
        channel_grid.setAdapter(channelAdapter);
        channel_grid.setLoop(false);
        channel_grid.setPreserveFocusAfterLayout(true);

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
