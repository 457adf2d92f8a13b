/*
 * Plays a catch-up programme chosen on the EPG screen, using VideoPlayerActivity's player.
 * onCreate reads the selected channel, the day's event list saved in shared preferences and the
 * item_pos extra. playEvents then builds a single MediaItem from the event's archive URL and hands
 * it to playVideo. playNext and playPrevious step through the same list with wrap-around, and
 * close dismisses whichever control dialogs this class has shown before the parent closes.
 */
package com.jalronor.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.dialogFragment.CatchUpPlayerPhoneControlDlgFragment;
import com.jalronor.dialogFragment.PlayerTVControlDlgFragment;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.SelectedChannel;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatchUpPlayActivity extends VideoPlayerActivity{

    PlayerTVControlDlgFragment playerTVControlDlgFragment;
    CatchUpPlayerPhoneControlDlgFragment playerPhoneControlDlgFragment;
    List<CatchUpEpg> catchUpEpgList;
    SelectedChannel selectedChannel;
    CatchUpEpg current_epg;
    int item_pos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedChannel = sharedPreferenceHelper.getSharedPreferenceSelectedChannel();
        item_pos = getIntent().getIntExtra("item_pos", 0);
        catchUpEpgList = sharedPreferenceHelper.getSharedPreferenceCatchUpModels();
        // item_pos must fall within the stored list; even the intent default of 0 needs that list
        // to be non-empty.
        current_epg = catchUpEpgList.get(item_pos);
        playEvents(item_pos);
    }

    private void playEvents(int index) {
        current_epg = catchUpEpgList.get(index);
        title = Utils.decode64String(current_epg.getTitle());
        // The event builds the archive URL from the saved server URL, username and password and
        // the channel's stream id.
        content_url = current_epg.getUrl(sharedPreferenceHelper.getSharedPreferenceServerUrl(),
                sharedPreferenceHelper.getSharedPreferenceUsername(), sharedPreferenceHelper.getSharedPreferencePassword(), selectedChannel.getStream_id());
        // A fresh list is made on every call, so each call hands playVideo a list holding just
        // this event.
        InitMediaItems = new ArrayList<>();

        MediaMetadata metadata = new MediaMetadata.Builder().setTitle("title").build();
        // ExoPlayer's Util infers the content type from the URL and maps it to an adaptive MIME
        // type for the builder.
        String mimeType = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(content_url), ""));
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(Uri.parse(content_url)).setMediaMetadata(metadata).setMimeType(mimeType);
        InitMediaItems.add(builder.build());

        playVideo(InitMediaItems);
    }

    @Override
    public void releaseMediaPlayer() {
        // Returns at once when the player was already released, so a second call does nothing;
        // trackSelector is cleared together with the player.
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        trackSelector = null;
    }

    @Override
    public void playbackStateChanged(int playbackState) {
        super.playbackStateChanged(playbackState);
        // The player is released once an event finishes.
        if (playbackState == Player.STATE_ENDED) {
            releaseMediaPlayer();
            playerView.onResume();
        }
    }

    @Override
    public void playNext() {
        // Wraps around: with five events, moving forward from index 4 goes to 0.
        if (item_pos < catchUpEpgList.size() - 1){
            item_pos ++;
        }else{
            item_pos = 0;
        }
        playEvents(item_pos);
    }

    @Override
    public void playPrevious() {
        // Wraps the other way: with five events, moving back from index 0 goes to 4.
        if (item_pos > 0){
            item_pos --;
        }else{
            item_pos = catchUpEpgList.size() - 1;
        }
        playEvents(item_pos);
    }

    @Override
    public void close() {
        if (playerPhoneControlDlgFragment != null) {
            playerPhoneControlDlgFragment.dismiss();
        }
        if (playerTVControlDlgFragment != null) {
            playerTVControlDlgFragment.dismiss();
        }
        super.close();
    }

    @Override
    public void showControlFragment() {
        showPlayerTVControlFragment();
    }

    private void showPlayerPhoneControlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_catch_up_video_player_phone_control");
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
        } else {
            // The new dialog gets the current player and the parent's control listener, and the
            // field keeps it so that close can dismiss it.
            playerPhoneControlDlgFragment = CatchUpPlayerPhoneControlDlgFragment.newInstance(player, videoPlayerControlListener);
            playerPhoneControlDlgFragment.show(fm, "fragment_catch_up_video_player_phone_control");
        }
    }

    private void showPlayerTVControlFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("fragment_catch_up_video_player_tv_control");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
        } else {
            // The TV dialog also receives the title that playEvents set for the event now playing;
            // the field lets close dismiss it.
            playerTVControlDlgFragment = PlayerTVControlDlgFragment.newInstance(title, player, videoPlayerControlListener);
            playerTVControlDlgFragment.show(fragmentManager, "fragment_catch_up_video_player_tv_control");
        }
    }
}
