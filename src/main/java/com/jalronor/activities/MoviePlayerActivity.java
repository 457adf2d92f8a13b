/*
 * Plays a movie in the inherited video player and lets the viewer step through the movies of one
 * category. onCreate resolves the category from the intent's category_id or from the saved VOD
 * position, loads its movies with the intent's search key, and starts playback. The first play
 * takes its stream from intent extras. Later plays, triggered by playNext, playPrevious or the end
 * of playback, take it from vod_models at movie_pos. When the player is released partway through a
 * movie, the position is saved at the front of a recent-positions list in preferences, replacing
 * any earlier entry with the same title.
 */
package com.jalronor.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.apps.Constants;
import com.jalronor.apps.GetRealmModels;
import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.dialogFragment.PlayerPhoneControlDlgFragment;
import com.jalronor.dialogFragment.PlayerTVControlDlgFragment;
import com.jalronor.dialogFragment.SearchDlgFragment;
import com.jalronor.models.CategoryModel;
import com.jalronor.models.MovieModel;
import com.jalronor.models.PositionModel;
import com.jalronor.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MoviePlayerActivity extends VideoPlayerActivity {
    List<CategoryModel> vod_categories;
    List<MovieModel> vod_models;
    int category_pos, movie_pos;
    String category_id;

    /**
     * Stays 0 until the first switch. playNext, playPrevious and the end of playback set it to 1,
     * so playMovie reads from vod_models from then on.
     */
    int fromList = 0;
    PlayerPhoneControlDlgFragment playerPhoneControlDlgFragment;
    PlayerTVControlDlgFragment playerTVControlDlgFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category_pos = sharedPreferenceHelper.getSharedPreferenceVodCategoryPos();
        // The first movie is still built from intent extras; movie_pos only marks where next and
        // previous step from.
        movie_pos = getIntent().getIntExtra("movie_pos", 0);
        key = getIntent().getStringExtra("key");
        category_id = getIntent().getStringExtra("category_id");
        vod_categories = sharedPreferenceHelper.getSharedVodCategoryModels();
        // A category_id from the intent overrides the saved position. Without one, the id is taken
        // from the category at the saved position.
        if (category_id != null) category_pos = sharedPreferenceHelper.getCategoryPos(vod_categories, category_id);
        String categoryId = category_id == null ? vod_categories.get(category_pos).getId() : category_id;
        vod_models = GetRealmModels.getMovieModels(this, categoryId, key, Utils.getMovieSortKey(this));
        playMovie(movie_pos);
    }

    @Override
    public void releaseMediaPlayer() {
        if (player == null) {
            return;
        }
        // A position is kept only after five minutes (300,000 ms) and while more than a minute
        // remains. For a 5,400,000 ms film, 1,800,000 ms is saved. 5,370,000 ms is not, since
        // 5,370,000 + 60,000 exceeds 5,400,000.
        if (player.getContentPosition() > 5 * 60 * 1000 && player.getContentPosition() + 60 * 1000 < player.getDuration()) {
            PositionModel positionModel = new PositionModel();
            positionModel.setName(title);
            // The multiplication runs in long before dividing, giving a whole percent: 1,800,000 ×
            // 100 / 5,400,000 = 33.
            positionModel.setPro((int) (player.getContentPosition() * 100 / player.getDuration()));
            positionModel.setTime(player.getContentPosition());
            // checkAddedRecent writes its pruned list back first. The list is then reread so the
            // new entry goes at index 0, keeping the newest first.
            checkAddedRecent(positionModel);

            List<PositionModel> positionModels = sharedPreferenceHelper.getSharedPreferencePositionModel();
            positionModels.add(0, positionModel);
            sharedPreferenceHelper.setSharedPreferencePositionModel(positionModels);
        }
        // Release happens whether or not a position was saved. Clearing player makes any later
        // call return early.
        player.release();
        player = null;
        trackSelector = null;
    }

    @Override
    public void checkAddedRecent(PositionModel model) {
        List<PositionModel> positionModels = sharedPreferenceHelper.getSharedPreferencePositionModel();
        Iterator<PositionModel> iterator = positionModels.iterator();
        while (iterator.hasNext()) {
            PositionModel saved = iterator.next();
            if (saved.getName().equals(model.getName())) {
                iterator.remove();
            }
        }
        sharedPreferenceHelper.setSharedPreferencePositionModel(positionModels);
    }

    @Override
    public void showSearchDlgFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_search");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
        } else {
            // Search is scoped to the current category. The clicked index is applied to a fresh
            // query with the same category, keyword and sort, so it points at the clicked movie
            // only while both lists are in the same order.
            SearchDlgFragment  searchDlgFragment = SearchDlgFragment.newInstance(vod_categories.get(category_pos), Constants.VIDEO_TYPE);
            searchDlgFragment.setSearchItemClickListener((position, keyword) -> {
                MovieModel found = GetRealmModels.getMovieModels(this, vod_categories.get(category_pos).getId(), keyword, Utils.getMovieSortKey(this)).get(position);
                Intent intent = new Intent(MoviePlayerActivity.this, MainInfoActivity.class);
                intent.putExtra("key", keyword);
                intent.putExtra("position", position);
                intent.putExtra("category_id", category_id);
                intent.putExtra("stream_id", found.getStream_id());
                intent.putExtra("name", found.getName());
                intent.putExtra("icon", found.getStream_icon());
                intent.putExtra("url", found.getUrl());
                intent.putExtra("extestion", found.getExtension());
                searchDlgFragment.dismiss();
                startActivity(intent);
            });
            searchDlgFragment.show(fm, "fragment_search");
        }
    }

    @Override
    public void playNext() {
        if (movie_pos < vod_models.size() - 1) {
            movie_pos++;
        } else {
            movie_pos = 0;
        }
        fromList = 1;
        playMovie(movie_pos);
    }

    @Override
    public void playPrevious() {
        if (movie_pos > 0) {
            movie_pos--;
        } else {
            movie_pos = vod_models.size() - 1;
        }
        fromList = 1;
        playMovie(movie_pos);
    }

    @Override
    public void playbackStateChanged(int playbackState) {
        super.playbackStateChanged(playbackState);
        // When a movie ends, the next one plays. The last movie in the list is played again
        // instead.
        if (playbackState == Player.STATE_ENDED) {
            releaseMediaPlayer();
            if (movie_pos >= vod_models.size() - 1) {
            } else {
                movie_pos++;
            }
            fromList = 1;
            playMovie(movie_pos);
        }
    }

    /**
     * The movie_pos parameter shadows the field. In the first play, an M3U login uses the intent's
     * url as given; otherwise the API client builds the stream URL from the stored username,
     * password, stream_id and extension.
     */
    private void playMovie(int movie_pos) {
        releaseMediaPlayer();

        // A fresh single-item list is built for each play and handed to playVideo.
        InitMediaItems = new ArrayList<>();

        // When fromList is 0 the first item comes from the intent extras. When it is 1 it comes from
        // vod_models at movie_pos.
        if (fromList == 1) {
            content_url = Utils.getMovieUrl(vod_models.get(movie_pos), sharedPreferenceHelper.getSharedPreferenceUsername(), sharedPreferenceHelper.getSharedPreferencePassword(), sharedPreferenceHelper.getSharedPreferenceISM3U());
            title = vod_models.get(movie_pos).getName();
            image_url = vod_models.get(movie_pos).getStream_icon();
        } else {
            // call to be played for first time.
            content_url = sharedPreferenceHelper.getSharedPreferenceISM3U()
                    ? getIntent().getStringExtra("url")
                    : XtreamPlayerAPP.instance.getApiClient().buildMovieStreamURL(sharedPreferenceHelper.getSharedPreferenceUsername(), sharedPreferenceHelper.getSharedPreferencePassword(), getIntent().getStringExtra("stream_id"), getIntent().getStringExtra("extestion"));
            title = getIntent().getStringExtra("name");
            image_url = getIntent().getStringExtra("icon");
        }

        // The content type is inferred from the URL alone. ExoPlayer gives a MIME type only for
        // adaptive formats, and null for other types.
        int contentType = Util.inferContentType(Uri.parse(content_url), "");

// mime type of the adaptive format inferred from the url
        String mimeType = Util.getAdaptiveMimeTypeForContentType(contentType);

// building the media item for exoplayer
        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(Uri.parse(content_url))
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(title).build())
                .setMimeType(mimeType);

        InitMediaItems.add(builder.build());
        playVideo(InitMediaItems);
    }

    @Override
    public void close() {
        // Either control dialog, if one was ever created, is dismissed before the parent closes.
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
        // The TV variant is the control dialog shown here.
        showPlayerTVControlFragment();
    }

    private void showPlayerPhoneControlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_movies_video_player_phone_control");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
        } else {
            // The phone dialog reads the favorite flag of vod_models at movie_pos, not of the
            // movie first taken from the intent.
            playerPhoneControlDlgFragment = PlayerPhoneControlDlgFragment.newInstance(this.title, vod_models.get(movie_pos).isIs_favorite(), this.player, videoPlayerControlListener);
            playerPhoneControlDlgFragment.show(fm, "fragment_movies_video_player_phone_control");
        }
    }

    private void showPlayerTVControlFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("fragment_movies_video_player_tv_control");
        if (prev != null) {
            fragmentTransaction.remove(prev);
            fragmentTransaction.addToBackStack(null);
        } else {
            // Shown only if no dialog with this tag exists. It receives the live player and the
            // parent's control listener.
            playerTVControlDlgFragment = PlayerTVControlDlgFragment.newInstance(this.title, this.player, videoPlayerControlListener);
            playerTVControlDlgFragment.show(fm, "fragment_movies_video_player_tv_control");
        }
    }
}
