/*
 * Shows a channel's catch-up guide as a row of days above a list of programmes, and starts
 * playback of an archived programme. onCreate reads the channel saved by the channel screen and
 * builds both adapters, then calls getEpg, whose Retrofit callback fills them. getCatchupModels
 * groups the returned events into one CatchupModel per day, selects today when it is present, and
 * shows that day's events. Selecting a day swaps the programme list to that day's events;
 * selecting a programme stores the current day's events and passes the programme's index to
 * CatchUpPlayActivity.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.adapter.DateRecyclerAdapter;
import com.jalronor.adapter.ProgramRecyclerAdapter;
import com.jalronor.apps.HorizontalGridView;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.components.activity.BaseActivity;
import com.jalronor.listener.GridListChildViewHolderSelectedListener;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.CatchUpEpgResponse;
import com.jalronor.models.CatchupModel;
import com.jalronor.models.SelectedChannel;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CatchUpEpgActivity extends BaseActivity implements View.OnClickListener{

    ImageView channel_image;
    TextView channel_name;
    ImageView btn_back;

    HorizontalGridView date_list;
    DateRecyclerAdapter dateRecyclerAdapter;
    List<CatchupModel> catchupModels;

    LiveVerticalGridView epg_list;
    ProgramRecyclerAdapter programRecyclerAdapter;
    GifImageView progressBar;

    List<CatchUpEpg> currentEventList;
    List<CatchUpEpg> epgEventList;

    SelectedChannel selectedChannel;

    /**
     * Both formats use the default locale and time zone. The "MMM d" text serves as the day label
     * and also as the key for grouping events and for finding today.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d");
    SimpleDateFormat weekFormat = new SimpleDateFormat("EEEE");

    int date_pos = -1;
    int program_pos = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catch_up_programs);
        Utils.FullScreenCall(this);
        initView();
        selectedChannel = sharedPreferenceHelper.getSharedPreferenceSelectedChannel();
        channel_name.setText(selectedChannel.getChannel_num() + " " + selectedChannel.getChannel_name());
        try {
            Glide.with(this).load(selectedChannel.getLogo()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(channel_image);
        } catch (Exception e) {
            Glide.with(this).load(R.mipmap.ic_launcher).into(channel_image);
        }

        dateRecyclerAdapter = new DateRecyclerAdapter(this, new ArrayList<>(), (item, pos, isSelected) -> {
            if (isSelected){
                // currentEventList mirrors the day on screen, because the programme listener saves
                // exactly this list for the player.
                currentEventList = item.getEpgEvents();
                programRecyclerAdapter.setProgramList(currentEventList);
                programRecyclerAdapter.setFocusDisable(program_pos, false);
            }else{
                date_pos = pos;
            }
            return null;
        });
        date_list.setAdapter(dateRecyclerAdapter);
        date_list.setLoop(false);
        date_list.setPreserveFocusAfterLayout(true);
        date_list.setOnChildViewHolderSelectedListener(new GridListChildViewHolderSelectedListener());

        programRecyclerAdapter = new ProgramRecyclerAdapter(this, new ArrayList<>(), (item, pos, isSelected) -> {
            if (isSelected){
                // Only events whose has_archive equals 1 can be played; any other event just shows
                // a toast.
                if (item.getHas_archive() == 1) {
                    // The player reads this stored list and the item_pos extra together, so pos is
                    // an index into the current day's events, not into the full guide.
                    sharedPreferenceHelper.setSharedPreferenceCatchUpModels(currentEventList);
                    Intent intent = new Intent(this, CatchUpPlayActivity.class);
                    intent.putExtra("item_pos", pos);
                    startActivity(intent);
                }else{
                    Toast.makeText(this, "This program can not be play", Toast.LENGTH_SHORT).show();
                }
            }else{
                program_pos = pos;
            }
            return null;
        });
        epg_list.setAdapter(programRecyclerAdapter);
        epg_list.setNumColumns(1);
        epg_list.setLoop(false);
        epg_list.setPreserveFocusAfterLayout(true);
        epg_list.setOnChildViewHolderSelectedListener(new GridListChildViewHolderSelectedListener());

        // Called last, because the response handler writes into both adapters and the date list.
        getEpg();
    }

    private void getEpg() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            Call<CatchUpEpgResponse> call = RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl()).get_full_epg(
                    sharedPreferenceHelper.getSharedPreferenceUsername(),
                    sharedPreferenceHelper.getSharedPreferencePassword(),
                    selectedChannel.getStream_id());

            call.enqueue(new Callback<CatchUpEpgResponse>() {
                @Override
                public void onResponse(@NonNull Call<CatchUpEpgResponse> call, @NonNull Response<CatchUpEpgResponse> response) {
                    // An absent body or an empty listing is handled like a failure: the spinner is
                    // hidden and epgEventList becomes an empty list, so this handler passes only a
                    // non-empty list to getCatchupModels.
                    if (response.body() == null || response.body().getEpg_listings().size() == 0) {
                        epgEventList = new ArrayList<>();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(CatchUpEpgActivity.this, "No EPG", Toast.LENGTH_SHORT).show();
                    } else {
                        epgEventList = response.body().getEpg_listings();
                        getCatchupModels(epgEventList);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CatchUpEpgResponse> call, @NonNull Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(CatchUpEpgActivity.this, "No EPG", Toast.LENGTH_SHORT).show();
                    epgEventList = new ArrayList<>();
                    // Focus moves to the back button, so a remote-control user still has a focused
                    // control when no guide is shown.
                    btn_back.requestFocus();
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while the call is built or enqueued; network errors arrive
            // in onFailure instead.
            Toast.makeText(this, "No EPG", Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            epgEventList = new ArrayList<>();
            btn_back.setFocusable(true);
            btn_back.requestFocus();
        }
    }

    // Groups the EPG events by day
    public void getCatchupModels(List<CatchUpEpg> epgEventList) {
        // Only consecutive events with the same day label are merged, so the listing is expected
        // in time order. For example, events starting at 10:00 and 22:00 on one day and 01:00 on
        // the next give two models, the first with two events and the second with one. An event
        // from an earlier day appearing later in the list would start a further model with a
        // repeated label.
        catchupModels = new ArrayList<>();

        List<CatchUpEpg> current_catchupEpgList = new ArrayList<>();

        String previous_date = null;
        Date previous_day = null;

        for (CatchUpEpg epg : epgEventList) {

            Calendar calendar = Calendar.getInstance();
            // The cast applies before the multiplication, so seconds become milliseconds in long
            // arithmetic; a value near 1.7 billion seconds times 1000 would overflow an int.
            calendar.setTimeInMillis((long) epg.getStart_timestamp() * 1000);
            String current_date = simpleDateFormat.format(calendar.getTime());

            if (previous_date == null){
                previous_date = current_date;
                previous_day = calendar.getTime();
                current_catchupEpgList = new ArrayList<>();
            }

            // A new day label closes the running group, named with the previous label and weekday,
            // before the current event starts the next group.
            if (!current_date.equals(previous_date)) {
                CatchupModel catchupModel = new CatchupModel();
                catchupModel.setName(previous_date);
                catchupModel.setDayofweek(weekFormat.format(previous_day));
                catchupModel.setEpgEvents(current_catchupEpgList);
                catchupModels.add(catchupModel);

                previous_date = current_date;
                previous_day = calendar.getTime();
                current_catchupEpgList = new ArrayList<>();
            }
            current_catchupEpgList.add(epg);
        }
        // The last group is added after the loop; previous_date is null only when the list was
        // empty, and then catchupModels stays empty.
        if (previous_date != null) {
            CatchupModel catchupModel = new CatchupModel();
            catchupModel.setName(previous_date);
            catchupModel.setDayofweek(weekFormat.format(previous_day));
            catchupModel.setEpgEvents(current_catchupEpgList);
            catchupModels.add(catchupModel);
        }
        progressBar.setVisibility(View.GONE);

        dateRecyclerAdapter.setCatchUpModels(catchupModels, date_pos);
        date_pos = getCurrentDatePosition(catchupModels);
        // The get needs at least one group. getCurrentDatePosition returns 0 when today is not in
        // the list, so the first day is shown in that case.
        currentEventList = catchupModels.get(date_pos).getEpgEvents();
        programRecyclerAdapter.setProgramList(currentEventList);

        date_list.requestFocus();
        date_list.setSelectedPosition(date_pos);
    }

    private int getCurrentDatePosition(List<CatchupModel> list) {
        // Compares only the "MMM d" text, so the year is ignored and the match depends on the
        // device's time zone; if nothing matches, the method falls back to index 0.
        Date date = new Date();
        String today = simpleDateFormat.format(date);
        for (int i = 0; i < list.size(); i++){
            if (today.equalsIgnoreCase(list.get(i).getName())){
                return i;
            }
        }
        return 0;
    }

    private void initView() {
        channel_image = findViewById(R.id.channel_image);
        channel_name = findViewById(R.id.channel_name);

        date_list = findViewById(R.id.date_list);
        epg_list = findViewById(R.id.epg_list);

        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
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
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }
}
