/*
 * Plays the episodes of one season of a series in the player provided by VideoPlayerActivity.
 * Intent extras name the starting episode, the season and the series. In M3U mode the series and
 * its episodes are read from GetRealmModels by name; otherwise the series is found by id and the
 * episodes come from shared preferences. Each playEpisode releases the previous player, which may
 * save a resume position under position_title, then builds one MediaItem and passes it to
 * playVideo. Next and previous wrap around the list, while reaching the end of playback moves
 * forward but stays on the last episode.
 */
package com.jalronor.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.dialogFragment.EpisodePhoneDlgFragment;
import com.jalronor.dialogFragment.PlayerPhoneControlDlgFragment;
import com.jalronor.dialogFragment.SeriesPlayerTVControlDlgFragment;
import com.jalronor.models.EpisodeModel;
import com.jalronor.models.PositionModel;
import com.jalronor.models.SeriesModel;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SeriesPlayActivity extends VideoPlayerActivity {
    /**
     * Index into episodeModels of the current episode. Every path that switches episode updates it
     * before calling playEpisode.
     */
    int episode_pos;
    /**
     * position_title is the key for saved resume positions: series, season and episode title
     * joined together in M3U mode, or just the episode title otherwise.
     */
    String season_name, series_id, series_name, position_title;

    SeriesModel seriesModel;
    List<EpisodeModel> episodeModels;

    PlayerPhoneControlDlgFragment playerPhoneControlDlgFragment;
    SeriesPlayerTVControlDlgFragment playerTVControlDlgFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        episode_pos = getIntent().getIntExtra("episode_pos", 0);
        season_name = getIntent().getStringExtra("season_name");
        series_id = getIntent().getStringExtra("series_id");
        series_name = getIntent().getStringExtra("series_name");
        seriesModel = sharedPreferenceHelper.getSharedPreferenceISM3U() ? GetRealmModels.getSeriesByName(this, series_name) : GetRealmModels.getSeriesById(this, series_id);

        if (sharedPreferenceHelper.getSharedPreferenceISM3U()) {
            episodeModels = GetRealmModels.getEpisodesBySeason(this, series_name, season_name);
            position_title = series_name + season_name + episodeModels.get(episode_pos).getTitle();
        } else {
            episodeModels = sharedPreferenceHelper.getSharedPreferenceCurrentEpisodes();
            position_title = episodeModels.get(episode_pos).getTitle();
        }
        playEpisode(episode_pos);
    }

    @Override
    public void showControlFragment() {
        showSeriesPlayerTVControlFragment();
    }

    @Override
    public void episodeClick(int pos) {
        // The index is stored first so the control fragments and playNext/playPrevious continue
        // from the clicked episode.
        episode_pos = pos;
        playEpisode(pos);
    }

    @Override
    public void close() {
        // Either control dialog may never have been shown, hence the null checks before
        // dismissing.
        if (playerPhoneControlDlgFragment != null) {
            playerPhoneControlDlgFragment.dismiss();
        }
        if (playerTVControlDlgFragment != null) {
            playerTVControlDlgFragment.dismiss();
        }
        super.close();
    }

    @Override
    public void onFavorite()
    {
        // The message is chosen from the favourite flag as it is before setFavSeries is called.
        if (seriesModel.isIs_favorite()) {
            Toasty.info(this, "This series removed from favorite", Toast.LENGTH_SHORT).show();
        } else {
            Toasty.info(this, "This series added to favorite", Toast.LENGTH_SHORT).show();
        }
        GetRealmModels.setFavSeries(this, series_id, series_name);
    }

    private void showSeriesPlayerTVControlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_series_video_player_tv_control");
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
        } else {
            // The TV control gets the full episode list and current index so it can offer episode
            // selection through videoPlayerControlListener.
            playerTVControlDlgFragment = SeriesPlayerTVControlDlgFragment.newInstance(series_name, season_name, episode_pos, episodeModels, player, videoPlayerControlListener);
            playerTVControlDlgFragment.show(fm, "fragment_series_video_player_tv_control");
        }
    }

    private void showPlayerPhoneControlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_series_video_player_phone_control");
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
        } else {
            playerPhoneControlDlgFragment = PlayerPhoneControlDlgFragment.newInstance(title, seriesModel.isIs_favorite(), player, videoPlayerControlListener);
            playerPhoneControlDlgFragment.show(fm, "fragment_series_video_player_phone_control");
        }
    }

    private void playEpisode(int pos) {
        // Release has to come first: it saves the outgoing episode's position under the old
        // position_title before title and position_title are replaced below.
        releaseMediaPlayer();
        title = episodeModels.get(pos).getTitle();
        position_title = sharedPreferenceHelper.getSharedPreferenceISM3U() ? series_name + season_name + title : title;
        content_url = Utils.getSeriesUrl(episodeModels.get(pos), sharedPreferenceHelper.getSharedPreferenceUsername(), sharedPreferenceHelper.getSharedPreferencePassword(), sharedPreferenceHelper.getSharedPreferenceISM3U());
        InitMediaItems = new ArrayList<>();
        // Guesses the stream type from the URL alone (empty extension override) and maps it to an
        // adaptive MIME type for DASH, HLS or SmoothStreaming streams.
        String type = Util.getAdaptiveMimeTypeForContentType(Util.inferContentType(Uri.parse(content_url), ""));
        MediaItem.Builder builder = new MediaItem.Builder();
        MediaMetadata mediaMetadata = new MediaMetadata.Builder()
                .setTitle(title)
                .build();
        builder.setUri(Uri.parse(content_url)).setMediaMetadata(mediaMetadata).setMimeType(type);
        InitMediaItems.add(builder.build());
        playVideo(InitMediaItems);
    }

    @Override
    public void releaseMediaPlayer() {
        // After release below, player is null, so a second call does nothing.
        if (player == null) return;
        // Remember the resume position when past 5 minutes and more than 1 minute remains
        if (player.getContentPosition() > 300000L && player.getContentPosition() + 60000L < player.getDuration()) {
            PositionModel positionModel = new PositionModel();
            positionModel.setName(position_title);
            positionModel.setPro((int) (player.getContentPosition() * 100 / player.getDuration()));
            positionModel.setTime(player.getContentPosition());
            // Removes any older entry for this title and writes the list back, so the fresh read
            // below holds at most one entry per title and the new one goes in front.
            checkAddedRecent(positionModel);
            List<PositionModel> positionModels = sharedPreferenceHelper.getSharedPreferencePositionModel();
            positionModels.add(0, positionModel);
            sharedPreferenceHelper.setSharedPreferencePositionModel(positionModels);
        }
        player.release();
        player = null;
        trackSelector = null;
    }

    @Override
    public void checkAddedRecent(PositionModel positionModel) {
        // Every saved entry whose name equals the given one is removed, not only the first, and
        // the pruned list is stored.
        List<PositionModel> positionModels = sharedPreferenceHelper.getSharedPreferencePositionModel();
        Iterator<PositionModel> modelIterator = positionModels.iterator();
        while (modelIterator.hasNext()) {
            PositionModel saved = modelIterator.next();
            if (saved.getName().equals(positionModel.getName())) {
                modelIterator.remove();
            }
        }
        sharedPreferenceHelper.setSharedPreferencePositionModel(positionModels);
    }

    @Override
    public void showSearchDlgFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_search");
        if (prev != null) {
            ft.remove(prev);
            ft.addToBackStack(null);
        } else {
            EpisodePhoneDlgFragment episodeDlgFragment = EpisodePhoneDlgFragment.newInstance(episodeModels, season_name, episode_pos);
            // The dialog is closed before switching episodes, and the index is stored so later
            // navigation starts from the chosen episode.
            episodeDlgFragment.setSearchItemClickListener(index -> {
                episodeDlgFragment.dismiss();
                episode_pos = index;
                playEpisode(index);
            });
            episodeDlgFragment.show(fm, "fragment_search");
        }
    }

    @Override
    public void playNext() {
        // Wraps around: with 10 episodes, index 9 goes to 0.
        if (episode_pos < episodeModels.size() - 1) {
            episode_pos++;
        } else {
            episode_pos = 0;
        }
        playEpisode(episode_pos);
    }

    @Override
    public void playPrevious() {
        // Wraps around: with 10 episodes, index 0 goes to 9.
        if (episode_pos > 0) {
            episode_pos--;
        } else {
            episode_pos = episodeModels.size() - 1;
        }
        playEpisode(episode_pos);
    }

    @Override
    public void playbackStateChanged(int state) {
        super.playbackStateChanged(state);
        if (state == Player.STATE_ENDED) {
            releaseMediaPlayer();
            // On the last episode the index stays the same, so that episode is loaded again rather
            // than wrapping to the first.
            if (episode_pos < episodeModels.size() - 1) {
                episode_pos++;
            }
            playEpisode(episode_pos);
        }
    }
}
