/*
 * Runs the live TV screen: a list of visible categories, the channels of the chosen category, a
 * preview player and text for the current and upcoming programmes. onCreate must call initData,
 * initView, setVideoPlayerControlListener, initChannels and initCategoriesAdapter in that order,
 * because each step reads fields the earlier ones fill, and initChannels starts playing the first
 * channel. Two indices drive everything: channel_pos is the playing channel and channel_focus_pos
 * the highlighted one. Programme info for the focused channel is fetched over Retrofit after focus
 * settles, and is shared with the full-screen control overlay. The is_full flag switches the
 * layout between windowed and full-screen, and dispatchKeyEvent maps remote-control keys
 * differently in each mode.
 */
package com.jalronor.activities;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.R;
import com.jalronor.adapter.CategoryModelRecyclerAdapter;
import com.jalronor.adapter.LiveChannelRecyclerAdapter;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.LiveVerticalGridView;
import com.jalronor.components.Menu;
import com.jalronor.dialog.FavoriteCategoryDlg;
import com.jalronor.dialog.PinDlg;
import com.jalronor.dialogFragment.LivePlayerTVControlDlgFragment;
import com.jalronor.interfaces.ChannelNavigator;
import com.jalronor.listener.DoubleClickListener;
import com.jalronor.listener.TextChangedListener;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.CatchUpEpgResponse;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.EPGChannel;
import com.jalronor.player.LiveVideoPlayerFragment;
import com.jalronor.remote.RetroClass;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveActivity extends MenuActivity implements ChannelNavigator {

    ConstraintLayout main_lay;

    Menu btn_favorite;
    Menu btn_catch_up;

    /**
     * Every category that is not hidden; categoryModels holds the subset currently shown in the
     * list.
     */
    List<CategoryModel> categories;
    LiveVerticalGridView category_list;
    CategoryModelRecyclerAdapter liveCategoryRecyclerAdapter;

    TextView txt_name;
    List<EPGChannel> epgChannelList;
    LiveVerticalGridView channel_list;
    LiveChannelRecyclerAdapter liveChannelRecyclerAdapter;
    /**
     * Debounce flag for the EPG ticker: set to 1 on each focus change and cleared to 0 by the
     * ticker, so a fetch happens only after one quiet 500 ms interval.
     */
    int epg_time;
    /**
     * URL of the stream loaded in the player, compared in playSelectedChannel to avoid reloading
     * the same stream.
     */
    String contentUri;

    ConstraintLayout ly_surface;
    LinearLayout programs_lay;
    LinearLayout bottom_programs_lay;
    TextView txt_current_channel;
    TextView txt_current_epg;
    TextView txt_next_epg_list;

    /**
     * Index into categoryModels of the category whose channels are listed; category_focus_pos
     * tracks the highlighted row, which can differ.
     */
    int category_pos = 0;
    int category_focus_pos = 0;
    CategoryModel selectedCategory;
    /**
     * channel_pos is the playing channel and channel_focus_pos the highlighted one, both indices
     * into epgChannelList; the EPG panels describe the focused one.
     */
    int channel_pos = 0;
    int channel_focus_pos = 0;
    /**
     * True while the video fills the screen; most list click and focus callbacks are ignored in
     * this mode.
     */
    boolean is_full = false;

    Runnable epgTicker;
    LiveVideoPlayerFragment exoPlayerFragment = new LiveVideoPlayerFragment();
    Handler handler = new Handler();

    String category_search_value = "";
    String channel_search_value = "";
    EditText searchInput;
    boolean isStartedEpgTimer = false;
    VideoPlayerControlListener videoPlayerControlListener;
    LivePlayerTVControlDlgFragment livePlayerTVControlDlgFragment;
    List<CategoryModel> categoryModels;
    EPGChannel channel;
    /**
     * Stream id of the playing channel, used to tell a click on a new channel from a second click
     * on the playing one.
     */
    String mStream_id;
    /**
     * Latest listings for the playing channel, handed to a newly created control overlay.
     */
    List<CatchUpEpg> epgList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live);
        Utils.FullScreenCall(this);

        initData();
        initView();
        setVideoPlayerControlListener();
        initChannels();
        initCategoriesAdapter();
    }

    /**
     * Reads the category id passed in the intent and turns it into the starting category_pos
     * within the visible categories.
     */
    protected void initData() {
        String category_id = getIntent().getStringExtra("category_id");
        categories = sharedPreferenceHelper.getSharedLiveCategoryModels().stream()
                .filter(x -> !x.isHidden()).collect(Collectors.toList());
        category_pos = sharedPreferenceHelper.getCategoryPos(categories, category_id);

        categoryModels = categories;
    }

    /**
     * Keeps the categories whose name contains category_search_value, ignoring case, and pushes
     * them to the adapter; an empty search value matches every category.
     */
    private void searchCategories() {
        categoryModels = categories.stream().filter(item -> {
            return isCategoryMatchingSearch(item);
        }).collect(Collectors.toList());

        liveCategoryRecyclerAdapter.setCategories(categoryModels);
    }

    public boolean isCategoryMatchingSearch(CategoryModel item) {
        return item.getName().toLowerCase().contains(category_search_value.toLowerCase());
    }

    /**
     * Requires selectedCategory to be set; the query also applies the channel search text and the
     * live sort key from Utils.
     */
    protected void fetchEpgChannels() {
        epgChannelList = GetRealmModels.getLiveChannels(this, selectedCategory.getId(), channel_search_value, Utils.getLiveSortKey(this));
    }

    private void searchChannels() {
        fetchEpgChannels();
        liveChannelRecyclerAdapter.setChannelList(epgChannelList);
    }

    /**
     * Builds the channel adapter and list, then plays the first channel of the starting category,
     * if it has any.
     */
    private void initChannels() {
        // category_pos indexes categoryModels; with no visible category there are no channels.
        if (categoryModels.isEmpty()) {
            epgChannelList = new ArrayList<>();
        } else {
            selectedCategory = categoryModels.get(category_pos);
            fetchEpgChannels();
        }

        // The callback distinguishes three events: a favourite request opens the category dialog,
        // a click plays or goes full-screen, and anything else is treated as a focus change.
        liveChannelRecyclerAdapter = new LiveChannelRecyclerAdapter(
                this, epgChannelList,
                (epgChannel, position, isClicked, isFavorite) -> {
                    if (isFavorite) {
                        showFavoriteCategoryDlg(epgChannel);
                    } else if (isClicked) {
                        if (is_full) return null;
                        channel_pos = position;
                        // Clicking a channel other than the playing one switches to it; clicking
                        // the playing one again enters full-screen.
                        if (!mStream_id.equalsIgnoreCase(epgChannelList.get(position).getStream_id())) {
                            playSelectedChannel(position);
                            // playSelectedChannel already fetched the EPG directly, so on the
                            // smaller layout the debounced ticker it also started is cancelled
                            // here.
                            if (Utils.checkIsBigSizeVersion(this)) return null;
                            handler.removeCallbacks(epgTicker);
                            isStartedEpgTimer = false;
                        } else {
                            setFull(true);
                        }

                    } else {
                        if (is_full) return null;
                        channel_focus_pos = position;
                        // Only the focus index moves; the EPG for it is fetched once focus stays
                        // put for the ticker interval.
                        getEpgTimer();
                    }

                    return null;
                }
        );

        channel_list.setAdapter(liveChannelRecyclerAdapter);

        // The big-size layout sets one column on the grid view itself; other layouts use a
        // one-column GridLayoutManager.
        if (Utils.checkIsBigSizeVersion(this)) {
            channel_list.setNumColumns(1);
        } else {
            channel_list.setLayoutManager(new GridLayoutManager(this, 1));
            channel_list.setHasFixedSize(true);
        }

        channel_list.setLoop(false);
        channel_list.setPreserveFocusAfterLayout(true);
        channel_list.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
            }
        });

        if (epgChannelList.size() > 0) {
            playSelectedChannel(0);
            liveChannelRecyclerAdapter.setSelectItem(0, false);
        }
    }

    /**
     * position indexes categoryModels; switching category clears the channel search and starts the
     * first channel of the new list, if any.
     */
    private void notifyLiveChannelsChanged(int position) {
        category_pos = position;
        selectedCategory = categoryModels.get(category_pos);
        channel_pos = 0;
        channel_search_value = "";
        searchChannels();
        if (epgChannelList.size() > 0) {
            playSelectedChannel(0);
            liveChannelRecyclerAdapter.setSelectItem(0, false);
        }
    }

    /**
     * Routes buttons of the full-screen control overlay back into this activity and the player
     * fragment.
     */
    private void setVideoPlayerControlListener() {
        videoPlayerControlListener = new VideoPlayerControlListener() {
            @Override
            public void onSearchClick() {

            }

            @Override
            public void onCloseClick() {
                setFull(false);
            }

            @Override
            public void onPreviousClick() {
                playPreviousChannel();
            }

            @Override
            public void onNextClick() {
                playNextChannel();
            }

            @Override
            public void onFavoriteClick() {
                controlFav(channel_pos);
            }

            @Override
            public void onResolutionClick() {
                exoPlayerFragment.showVideoResolutionsList();
            }

            @Override
            public void onSubtitleTrackClick() {
                exoPlayerFragment.showSubTracksList();
            }

            @Override
            public void onAudioTrackClick() {
                exoPlayerFragment.showAudioTracksList();
            }
        };
    }

    /**
     * Any earlier overlay with the same tag is removed first, so at most one is attached; the new
     * one gets the playing channel and the last listings stored in epgList.
     */
    private void showLivePlayerTVControlFragment() {
        String tag = "fragment_live_video_player_tv_control";
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prevFragment = fragmentManager.findFragmentByTag(tag);
        if (prevFragment != null) {
            fragmentTransaction.remove(prevFragment);
            fragmentTransaction.addToBackStack(null);
        }
        EPGChannel epgChannel = epgChannelList.get(channel_pos);
        livePlayerTVControlDlgFragment = LivePlayerTVControlDlgFragment.newInstance(epgChannel, epgList, videoPlayerControlListener);
        livePlayerTVControlDlgFragment.show(fragmentManager, tag);
        // Runs the show transaction immediately so the overlay is attached before later calls such
        // as showEpgInfo reach it.
        fragmentManager.executePendingTransactions();
    }

    private void initCategoriesAdapter() {
        // Categories whose id is in Constants.xxx_categories open only after the entered PIN
        // matches the stored one, compared ignoring case; a wrong PIN shows an error and keeps the
        // current category.
        liveCategoryRecyclerAdapter = new CategoryModelRecyclerAdapter(this, categoryModels, (categoryModel, position, isClicked) -> {
            if (isClicked) {
                if (!Constants.xxx_categories.contains(categoryModels.get(position).getId())) {
                    notifyLiveChannelsChanged(position);
                } else {
                    new PinDlg(this, new PinDlg.DlgPinListener() {
                        @Override
                        public void OnYesClick(Dialog dialog, String editTextValue) {
                            if (editTextValue.equalsIgnoreCase(sharedPreferenceHelper.getSharedPreferencePinCode())) {
                                notifyLiveChannelsChanged(position);
                            } else {
                                Toasty.error(LiveActivity.this, "PinCod is incorrect.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                }
            } else {
                category_focus_pos = position;
            }

            return null;
        });

        category_list.setAdapter(liveCategoryRecyclerAdapter);


        if (Utils.checkIsBigSizeVersion(this)) {
            category_list.setNumColumns(1);
        } else {
            category_list.setLayoutManager(new GridLayoutManager(this, 1));
            category_list.setHasFixedSize(true);
        }

        category_list.setLoop(false);
        // The list starts at row 0, then requestCategoriesFocus moves the selection to
        // category_pos.
        category_list.setSelectedPosition(0);
        category_list.setPreserveFocusAfterLayout(true);
        category_list.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
            }
        });

        requestCategoriesFocus();
    }

    /**
     * Does nothing when no category is visible, so the index is never used on an empty list.
     */
    private void requestCategoriesFocus() {
        if (categoryModels.size() > 0) {
            liveCategoryRecyclerAdapter.setSelectItem(category_pos, true);
            category_list.scrollToPosition(category_pos);
        }
    }

    /**
     * Swaps the player fragment inside R.id.exo_fragment; used each time a new stream must be
     * loaded.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.exo_fragment, fragment);
        ft.commit();
    }

    /**
     * Updates the channel title at once and clears the EPG text, then debounces the fetch.
     * Example: focus at 0 ms posts a check for 500 ms; focus moving at 300 ms sets epg_time back
     * to 1, so the 500 ms check reposts for 1000 ms, where it fetches for whatever channel is
     * focused then.
     */
    private void getEpgTimer() {
        EPGChannel epgChannel = epgChannelList.get(channel_focus_pos);
        txt_current_channel.setText(epgChannel.getNum() + ".  " + epgChannel.getName());
        txt_current_epg.setText("");
        txt_next_epg_list.setText("");
        epg_time = 1;
        // A ticker already running picks up the reset epg_time, so no second runnable is created.
        if (isStartedEpgTimer) return;
        isStartedEpgTimer = true;
        epgTicker = new Runnable() {
            @Override
            public void run() {
                Log.e("epgTicker", new Date().toString());
                if (epg_time == 0) {
                    isStartedEpgTimer = false;
                    handler.removeCallbacks(epgTicker);
                    getEpg();
                } else {
                    runNextEpgTicker();
                }
            }
        };
        // The first run sees epg_time 1 and only schedules the next check.
        epgTicker.run();
    }

    private void runNextEpgTicker() {
        epg_time = 0;
        handler.postAtTime(epgTicker, SystemClock.uptimeMillis() + 500);
    }

    /**
     * Requests the short EPG for the focused channel; empty replies, network failures and
     * exceptions while building the call all end in showEpgInfo(null), which clears the text.
     */
    private void getEpg() {
        try {
            RetroClass.getAPIService(sharedPreferenceHelper.getSharedPreferenceServerUrl())
                    .get_short_epg(sharedPreferenceHelper.getSharedPreferenceUsername(),
                    sharedPreferenceHelper.getSharedPreferencePassword(),
                    epgChannelList.get(channel_focus_pos).getStream_id()

            ).enqueue(new Callback<CatchUpEpgResponse>() {
                @Override
                public void onResponse(Call<CatchUpEpgResponse> call, Response<CatchUpEpgResponse> response) {
                    if (response.body() != null && response.body().getEpg_listings() != null && response.body().getEpg_listings().size() > 0) {
                        showEpgInfo(response.body().getEpg_listings());
                    } else {
                        showEpgInfo(null);
                    }

                }

                @Override
                public void onFailure(Call<CatchUpEpgResponse> call, Throwable t) {
                    showEpgInfo(null);
                }
            });
        } catch (Exception e) {
            showEpgInfo(null);
        }
    }

    /**
     * The first listing becomes the current programme and the rest are joined with newlines; for
     * listings A, B, C the current text is A and the next text is "B\nC".
     */
    private void showEpgInfo(List<CatchUpEpg> epgs) {
        // A reply can arrive after the activity has started finishing, so its views are left alone
        // then.
        if (isFinishing()) return;
        // The control overlay shows the playing channel, so it, and the listings a new overlay
        // starts with, only take listings while the focused channel is the playing one.
        if (channel_focus_pos == channel_pos) epgList = epgs;
        if (channel_focus_pos == channel_pos && livePlayerTVControlDlgFragment != null) {
            livePlayerTVControlDlgFragment.showEpgInfo(epgs);
        }
        if (epgs != null && epgs.size() > 0) {
            txt_current_epg.setText(epgs.get(0).getProgramInfo());
            if (epgs.size() > 1) {
                String next_epg_list = "";
                for (int i = 1; i < epgs.size(); i++) {
                    next_epg_list += (next_epg_list.equals("") ? "" : "\n") + epgs.get(i).getProgramInfo();
                }
                txt_next_epg_list.setText(next_epg_list);
            }
        } else {
            txt_current_epg.setText("");
            txt_next_epg_list.setText("");
        }
    }

    /**
     * Moves the video guidelines between windowed values (left 0.62, top 0.1, bottom 0.5, with 10
     * dp padding) and full-screen values (0, 0, 1, no padding), and hides the bottom programme
     * panel in full-screen.
     */
    private void setFull(boolean isFull) {
        is_full = isFull;

        ConstraintSet set = new ConstraintSet();
        set.clone(main_lay);

        set.setGuidelinePercent(R.id.video_left, is_full ? 0.0f : 0.62f);
        set.setGuidelinePercent(R.id.video_top, !is_full ? 0.1f : 0.0f);
        set.setGuidelinePercent(R.id.video_bottom, is_full ? 1.0f : 0.5f);

        set.applyTo(main_lay);
        bottom_programs_lay.setVisibility(is_full ? View.GONE : View.VISIBLE);
        int padding = !is_full ? Utils.dp2px(this, 10) : 0;

        ly_surface.setPadding(padding, padding, padding, padding);
        // In full-screen a double tap on the video returns to windowed mode; leaving full-screen
        // puts focus back on the channel list.
        if (is_full) {
            ly_surface.setOnTouchListener(new DoubleClickListener(LiveActivity.this, new DoubleClickListener.OnDoubleTapListener() {
                @Override
                public void onDoubleTap() {
                    setFull(false);
                }
            }));
        } else {
            requestChannelFocus();
        }
    }

    /**
     * With no channels to focus, focus falls back to the category list.
     */
    private void requestChannelFocus() {
        if (epgChannelList.size() > 0) {
            liveChannelRecyclerAdapter.setSelectItem(channel_pos, true);
            channel_list.setSelectedPosition(channel_pos);
            channel_list.scrollToPosition(channel_pos);
        } else {
            requestCategoriesFocus();
        }
    }

    /**
     * Makes position both the playing and focused channel, updates the favourite icon and, outside
     * Constants.xxx_categories, records the channel as recent.
     */
    private void playSelectedChannel(int position) {
        channel_pos = position;
        channel_focus_pos = position;
        getEpgTimer();

        channel = epgChannelList.get(channel_pos);
        mStream_id = channel.getStream_id();
        changeFavIcon(channel.is_favorite());

        if (!Constants.xxx_categories.contains(selectedCategory.getId())) {
            GetRealmModels.setRecentChannel(this, mStream_id);
        }

        // The player fragment is rebuilt only when the stream URL changes, so replaying the same
        // channel keeps the running playback.
        String currentUri = contentUri;
        contentUri = Utils.getLiveChannelUrl(this,channel);
        if (currentUri == null || !(currentUri.equals(contentUri))) {
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            // The MIME type is inferred from the URL so the player can pick the adaptive format
            // for it.
            String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(contentUri), ""));
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(Uri.parse(contentUri))
                    .setMediaMetadata(
                            new MediaMetadata.Builder()
                                    .setTitle("title")
                                    .build()
                    )
                    .setMimeType(mimeType);
            mediaItems.add(builder.build());

            exoPlayerFragment = LiveVideoPlayerFragment.newInstance(mediaItems);
            loadFragment(exoPlayerFragment);
        }

        // Fetches EPG directly as well, so the newly played channel gets listings without waiting
        // for the ticker.
        getEpg();
    }

    private void hideChannelControlBar() {
        if (livePlayerTVControlDlgFragment != null && livePlayerTVControlDlgFragment.isVisible()) {
            livePlayerTVControlDlgFragment.dismiss();
        }
    }

    /**
     * In full-screen every key event is consumed: left hides the overlay, right shows it, down or
     * channel-down plays the previous channel, up or channel-up the next, and any other key
     * returns to windowed mode.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("dispatchKeyEvent", "action:" + event.getAction() + " keycode:" + event.getKeyCode());
        if (is_full) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        hideChannelControlBar();
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        showChannelControlBar();
                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                    case KeyEvent.KEYCODE_CHANNEL_DOWN:
                        playPreviousChannel();
                        break;
                    case KeyEvent.KEYCODE_DPAD_UP:
                    case KeyEvent.KEYCODE_CHANNEL_UP:
                        playNextChannel();
                        break;
                    default:
                        setFull(false);
                        channel_list.requestFocus();
                        break;
                }
            }

            // Returns true for key-up events too, so nothing reaches the views while in
            // full-screen.
            return true;
        } else {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        // Releases the player and still lets super handle the back key.
                        exoPlayerFragment.releaseMediaPlayer();
                        break;

                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Pressing up on the first row of either list moves focus to the back
                        // button instead of leaving the list elsewhere.
                        if (category_list.hasFocus()) {
                            if (category_focus_pos == 0) {
                                btn_back.requestFocus();
                                return true;
                            }
                        } else if (channel_list.hasFocus()) {
                            if (channel_focus_pos == 0) {
                                btn_back.requestFocus();
                                return true;
                            }
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        if (channel_list.hasFocus()) { //from channel list to category_list
                            requestCategoriesFocus();
                            return true;
                        } else if (btn_favorite.hasFocus()) { //from fav to channel list
                            requestChannelFocus();
                            return true;
                        }
                        break;

                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        if (channel_list.hasFocus()) {
                            btn_favorite.requestFocus();
                            return true;
                        } else if (category_list.hasFocus()) {
                            requestChannelFocus();
                            return true;
                        } else if (!is_full) {
                            setFull(true);
                            return true;
                        }
                        break;

                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Stops at the last channel instead of wrapping: with 5 channels and channel_pos 4 the index
     * stays 4 and the same stream keeps playing. The ticker started inside playSelectedChannel is
     * then cancelled, since the EPG was already fetched.
     */
    @Override
    public void playNextChannel() {
        if (epgChannelList.isEmpty()) return;
        if (channel_pos < epgChannelList.size() - 1) {
            channel_pos++;
        }
        playSelectedChannel(channel_pos);
        channel_list.setSelectedPosition(channel_pos);
        if (!Utils.checkIsBigSizeVersion(this)) {
            channel_list.smoothScrollToPosition(channel_pos);
        }
        handler.removeCallbacks(epgTicker);
        isStartedEpgTimer = false;
        setFull(true);
        showChannelControlBar();
    }

    /**
     * Mirror of playNextChannel, stopping at index 0 instead of wrapping.
     */
    @Override
    public void playPreviousChannel() {
        if (epgChannelList.isEmpty()) return;
        if (channel_pos > 0) {
            channel_pos--;
        }
        playSelectedChannel(channel_pos);
        channel_list.setSelectedPosition(channel_pos);
        if (!Utils.checkIsBigSizeVersion(this)) {
            channel_list.smoothScrollToPosition(channel_pos);
        }
        handler.removeCallbacks(epgTicker);
        isStartedEpgTimer = false;
        setFull(true);
        showChannelControlBar();
    }

    /**
     * Guards the overlay, which reads epgChannelList at channel_pos.
     */
    private void showChannelControlBar() {
        if (epgChannelList.isEmpty()) return;
        showLivePlayerTVControlFragment();
    }

    @Override
    public void initMenu() {
        super.initMenu();
        txt_title.setText(R.string.live_tv);
    }

    /**
     * The search field and icon are hidden, yet any text reaching the field still filters channels
     * through searchChannels.
     */
    private void initView() {
        initMenu();
        main_lay = findViewById(R.id.main_lay);
        btn_favorite = findViewById(R.id.btn_favorite);
        btn_favorite.setOnClickListener(this);
        btn_catch_up = findViewById(R.id.btn_catch_up);
        btn_catch_up.setOnClickListener(this);
        category_list = findViewById(R.id.category_list);
        txt_name = findViewById(R.id.txt_name);
        channel_list = findViewById(R.id.channel_list);
        ly_surface = findViewById(R.id.ly_surface);
        ly_surface.setOnClickListener(this);
        programs_lay = findViewById(R.id.programs_lay);
        bottom_programs_lay = findViewById(R.id.bottom_programs_lay);
        txt_current_channel = findViewById(R.id.txt_current_channel);
        txt_current_epg = findViewById(R.id.txt_current_epg);
        txt_next_epg_list = findViewById(R.id.txt_next_epg_list);

        findViewById(R.id.btn_order_by).setVisibility(View.GONE);
        searchInput = findViewById(R.id.search_input);
        ImageView search_icon = findViewById(R.id.search_icon);
        searchInput.setVisibility(View.INVISIBLE);
        search_icon.setVisibility(View.INVISIBLE);

        searchInput.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                channel_search_value = editable.toString();
                searchChannels();
            }
        });

    }

    /**
     * The chosen favourite category is saved for the long-pressed channel.
     */
    private void showFavoriteCategoryDlg(EPGChannel epgChannel) {
        // Passes the channel's custom sid to the dialog and redraws the list once the choice is
        // stored.
        new FavoriteCategoryDlg(this, R.string.favorite_categories, epgChannel.getCustom_sid(), new FavoriteCategoryDlg.CategoryClickListener() {
            @Override
            public void onOkClick(String categories) {
                GetRealmModels.setManageFavChannel(LiveActivity.this, epgChannel.getStream_id(), categories);
                liveChannelRecyclerAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * A tap on the video enters full-screen, or shows the control overlay when already
     * full-screen.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        if (id == R.id.btn_favorite) {
            controlFav(channel_pos);
        } else if (id == R.id.btn_catch_up) {
            startActivity(CatchUpActivity.class);
        } else if (id == R.id.ly_surface) {
            if (!is_full) {
                setFull(true);
            } else {
                showChannelControlBar();
            }
        }
    }

    /**
     * The parameter shadows the field of the same name; after storing the change the icon follows
     * the channel's is_favorite and the list is redrawn.
     */
    private void controlFav(int channel_pos) {
        if (epgChannelList.isEmpty()) return;
        EPGChannel epgChannel = epgChannelList.get(channel_pos);
        GetRealmModels.setFavChannel(this, epgChannel.getStream_id());
        changeFavIcon(epgChannel.is_favorite());
        liveChannelRecyclerAdapter.notifyDataSetChanged();
    }

    private void changeFavIcon(Boolean is_fav) {
        btn_favorite.setImage(is_fav ? R.drawable.ic_heart : R.drawable.ic_favorite);
    }

    /**
     * Releasing the player and dropping every handler callback stops playback and the EPG ticker;
     * resetting the flag lets the next focus change start a new ticker.
     */
    @Override
    public void onPause() {
        super.onPause();
        exoPlayerFragment.releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
        isStartedEpgTimer = false;
    }

    /**
     * Releases the player again and drops every pending handler callback as the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        exoPlayerFragment.releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Same release as onPause, run when the activity is no longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        exoPlayerFragment.releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
    }
}
