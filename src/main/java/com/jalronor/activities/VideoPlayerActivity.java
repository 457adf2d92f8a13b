/*
 * Hosts a full-screen ExoPlayer screen that plays a list of media items, with its own control
 * listener instead of the player view's built-in controls. onCreate wires the views, installs a
 * process-wide cookie manager and sets up track selector parameters, restoring them from the saved
 * state if there is one. onResume calls playVideo, which checks the items, builds the player once,
 * loads the items and then lets seekToPosition decide when prepare runs. onStop stores the
 * playback position in preferences, and the next load offers to resume from it.
 * PlayerEventListener feeds buffering state, errors and track changes back into the progress
 * spinner, the placeholder image and the warning toasts.
 */
package com.jalronor.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.R;
import com.jalronor.dialog.PositionDlg;
import com.jalronor.dialog.VideoResolutionListDlg;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.models.PositionModel;
import com.jalronor.player.DemoUtil;
import com.jalronor.player.DownloadTracker;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    /**
     * A single manager shared by every instance, because it is installed as the process-wide
     * default in onCreate. ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the
     * server that sent them.
     */
    public static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Null until playVideo first builds a player, and playVideo tests for null to decide whether
     * to build one. playOrPause and saveCurrentPosition do nothing while it is null.
     */
    public SimpleExoPlayer player;
    /**
     * The checked list from the last player build. A later playVideo call on an existing player
     * sends this list again, not the one it was given.
     */
    public List<MediaItem> mediaItems;
    public DefaultTrackSelector trackSelector;
    public DefaultTrackSelector.Parameters trackSelectorParameters;
    public DataSource.Factory dataSourceFactory;
    /**
     * Reset to null on every new player so the first onTracksChanged always runs the
     * unsupported-track checks. It is compared by reference, not by content.
     */
    public TrackGroupArray lastSeenTrackGroupArray;
    AspectRatioFrameLayout ly_player_view;
    StyledPlayerView playerView;
    ImageView def_lay;
    String key = "";
    String title = "";
    /**
     * The list onResume passes to playVideo. It starts empty, and an empty list makes playVideo
     * return before any player is built.
     */
    List<MediaItem> InitMediaItems = new ArrayList<>();
    /**
     * Its pending callbacks are cleared on pause (API 23 and below), stop (above 23), destroy and
     * user-leave, so none run after the player is gone.
     */
    Handler handler = new Handler();
    Boolean isDisplayedControlBar = false;
    /**
     * Holds the index last chosen in the resolution dialog, and is passed back in so the dialog
     * opens on the current choice. It starts at 0, the fill mode.
     */
    int resolutionIndex = 0;
    String image_url;
    String content_url;
    GifImageView progress_bar;
    VideoPlayerControlListener videoPlayerControlListener;
    SharedPreferenceHelper sharedPreferenceHelper;

    /**
     * Swaps each item that has a finished download for one rebuilt from the download request, and
     * passes the other items through unchanged. checkNotNull throws if an item has no playback
     * properties, so every item must carry a URI. The rebuilt item takes the id, URI, cache key,
     * MIME type, stream keys and DRM key-set id from the download, but keeps the original item's
     * DRM license headers. For example, three items where only the second was downloaded give back
     * a list of three in the same order, with only the second replaced.
     */
    private static List<MediaItem> createMediaItems(List<MediaItem> originalItems, DownloadTracker tracker) {
        List<MediaItem> mediaItems = new ArrayList<>();
        for (MediaItem item : originalItems) {
            DownloadRequest downloadRequest =
                    tracker.getDownloadRequest(Assertions.checkNotNull(item.playbackProperties).uri);
            if (downloadRequest != null) {
                MediaItem.Builder builder = item.buildUpon();
                builder
                        .setMediaId(downloadRequest.id)
                        .setUri(downloadRequest.uri)
                        .setCustomCacheKey(downloadRequest.customCacheKey)
                        .setMimeType(downloadRequest.mimeType)
                        .setStreamKeys(downloadRequest.streamKeys)
                        .setDrmKeySetId(downloadRequest.keySetId)
                        .setDrmLicenseRequestHeaders(getDrmRequestHeaders(item));
                mediaItems.add(builder.build());
            } else {
                mediaItems.add(item);
            }
        }
        return mediaItems;
    }

    /**
     * Returns null when the item has no DRM configuration. It dereferences playbackProperties
     * directly, which relies on the caller having checked it already.
     */
    private static Map<String, String> getDrmRequestHeaders(MediaItem item) {
        MediaItem.DrmConfiguration drmConfiguration = item.playbackProperties.drmConfiguration;
        return drmConfiguration != null ? drmConfiguration.requestHeaders : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        // Applies full-screen mode before any view is looked up, so the layout is measured in
        // full-screen from the start.
        Utils.FullScreenCall(this);

        sharedPreferenceHelper = new SharedPreferenceHelper(this);

        ly_player_view = findViewById(R.id.ly_player_view);

        progress_bar = findViewById(R.id.progress_bar);

        playerView = findViewById(R.id.player_view);

        // Hides ExoPlayer's own controls. Taps on the surrounding frame go to showControlFragment
        // instead.
        playerView.setUseController(false);

        // Makes the hardware volume keys change the media stream while this screen has focus, even
        // when nothing is playing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        SubtitleView subtitleView = playerView.getSubtitleView();

        // Embedded styles are turned off so the style below takes over: white text on a
        // transparent background and window, with edge type 0 and the default typeface.
        subtitleView.setApplyEmbeddedStyles(false);
        subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, Color.TRANSPARENT, 0, 0, Color.TRANSPARENT, null));

        playerView.setErrorMessageProvider(new ErrorMessageProvider<PlaybackException>() {
            @Override
            public Pair<Integer, String> getErrorMessage(PlaybackException throwable) {
                return null;
            }
        });
        playerView.requestFocus();

        dataSourceFactory = DemoUtil.getDataSourceFactory(this);
        CookieHandler currentHandler = CookieHandler.getDefault();
        // Only replaces the default when it differs, so a later instance finds its own shared
        // manager already installed and leaves it alone.
        if (currentHandler != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        // Restored parameters are the ones onSaveInstanceState stored. A fresh start disables the text
        // renderer, so subtitles stay off until a track is picked.
        if (savedInstanceState != null) {
            trackSelectorParameters = DefaultTrackSelector.Parameters.CREATOR.fromBundle(savedInstanceState.getBundle(KEY_TRACK_SELECTOR_PARAMETERS));
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(this).setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build();
        }

        def_lay = findViewById(R.id.def_lay);

        ly_player_view.setOnClickListener(view -> showControlFragment());
        setVideoPlayerControlListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current parameters under the key that onCreate reads back, so track choices
        // survive recreation, such as a rotation.
        outState.putBundle(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters.toBundle());
    }

    public void close() {
        finish();
    }

    private void setVideoPlayerControlListener() {
        videoPlayerControlListener = new VideoPlayerControlListener() {
            @Override
            public void onFavoriteClick() {
                onFavorite();
            }

            @Override
            public void onSearchClick() {
                showSearchDlgFragment();
            }

            @Override
            public void onCloseClick() {
                close();
            }

            @Override
            public void onEpisodeClick(int index) {
                episodeClick(index);
            }

            @Override
            public void onNextClick() {
                playNext();
            }

            @Override
            public void onPreviousClick() {
                playPrevious();
            }

            @Override
            public void onResolutionClick() {
                showVideoResolutionsList();
            }

            @Override
            public void onSubtitleTrackClick() {
                showSubTracksList();
            }

            @Override
            public void onAudioTrackClick() {
                showAudioTracksList();
            }
        };
    }

    public void onFavorite() {
    }

    public void episodeClick(int index) {

    }

    public void playNext() {
    }

    public void playPrevious() {

    }

    public void checkAddedRecent(PositionModel model) {

    }

    public void updateButtonVisibility() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 23 and below the player is built here and released in onPause. Above 23 it is
        // released in onStop, so here it is only rebuilt when it is null.
        if ((Util.SDK_INT <= 23 || player == null)) {
            playVideo(InitMediaItems);
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releaseMediaPlayer();
            // Runs after the release so no queued callback touches the player once it has been
            // released.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs before the SDK check, so the position is saved on every stop, at any API level,
        // while a player exists.
        saveCurrentPosition();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releaseMediaPlayer();
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Keeps a single position in milliseconds under one key in the "video_prefs" file, not one per
     * title. seekToPosition reads the same key on the next load. apply writes in the background,
     * so onStop is not blocked.
     */
    private void saveCurrentPosition() {
        if (player != null) {
            long currentPosition = player.getCurrentPosition();
            SharedPreferences sharedPreferences = getSharedPreferences("video_prefs", MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("current_position", currentPosition);
            edit.apply();
        }
    }

    public void releaseMediaPlayer() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onUserLeaveHint() {
        // Releases before the user leaves for another app, for example with the Home key, ahead of
        // onPause and onStop.
        releaseMediaPlayer();
        handler.removeCallbacksAndMessages(null);
        super.onUserLeaveHint();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Flips playWhenReady. When the player is already prepared this pauses or resumes at once, and
     * before prepare it only sets whether playback starts by itself.
     */
    private void playOrPause() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
            } else {
                player.setPlayWhenReady(true);
            }
        }
    }

    public void showSearchDlgFragment() {
    }

    public void showAudioTracksList() {
        // With no track selector (released after an error) or a null mapping no tracks are known, so the dialog is replaced by a toast.
        MappedTrackInfo mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int rendererType = mappedTrackInfo.getRendererType(C.TRACK_TYPE_AUDIO);
            boolean allowAdaptive = (rendererType == C.TRACK_TYPE_VIDEO
                    || rendererType == C.TRACK_TYPE_AUDIO
                    && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
            TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(this, "Audio Track", player, C.TRACK_TYPE_AUDIO);
            builder.setAllowAdaptiveSelections(allowAdaptive);
            Dialog dialog = builder.build();
            dialog.show();
        } else {
            Toasty.error(getApplicationContext(), "No Audio", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirrors showAudioTracksList for text tracks. Because onCreate disables the text renderer on
     * a fresh start, subtitles only appear after a track is picked here.
     */
    public void showSubTracksList() {
        MappedTrackInfo mappedTrackInfo = trackSelector == null ? null : trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo != null) {
            int rendererType = mappedTrackInfo.getRendererType(C.TRACK_TYPE_TEXT);
            boolean allowAdaptive = (rendererType == C.TRACK_TYPE_VIDEO ||
                    rendererType == C.TRACK_TYPE_TEXT
                            && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS);
            TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(this, "Subtitle Track", player, C.TRACK_TYPE_TEXT);
            builder.setAllowAdaptiveSelections(allowAdaptive);
            Dialog dialog = builder.build();
            dialog.show();
        } else {
            Toasty.error(getApplicationContext(), "No Subtitle", Toast.LENGTH_LONG).show();
        }
    }

    public void showControlFragment() {
    }

    /**
     * Only READY and BUFFERING change the spinner. IDLE and ENDED leave it as it is, and
     * onPlayerError hides it on failure.
     */
    public void playbackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
            progress_bar.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_BUFFERING) {
            progress_bar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void playVideo(List<MediaItem> mediaItemsNew) {
        // Hides the placeholder that onPlayerError shows, so a retry starts on a clean view.
        if (def_lay.getVisibility() == View.VISIBLE) {
            def_lay.setVisibility(View.GONE);
        }

        releaseMediaPlayer();

        boolean needNewPlayer = player == null;
        if (needNewPlayer) {
            // An empty result means an item failed a check, and the activity may already be
            // finishing, so the method returns without building a player.
            mediaItems = createMediaItems(mediaItemsNew);
            if (mediaItems.isEmpty()) {
                return;
            }

            RenderersFactory renderersFactory = DemoUtil.buildRenderersFactory(this, true);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);
            trackSelector = new DefaultTrackSelector(this);
            trackSelector.setParameters(trackSelectorParameters);
            lastSeenTrackGroupArray = null;

            // The track selector is built first and passed in, because the dialogs and
            // onTracksChanged read the mapped track info from this same instance.
            player = new SimpleExoPlayer.Builder(this, renderersFactory)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setTrackSelector(trackSelector)
                    .build();
            player.addListener(new PlayerEventListener());
            player.addAnalyticsListener(new EventLogger(trackSelector));
            // Passing true lets the player request and give up audio focus by itself, pausing when
            // another app takes focus.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }

        // resetPosition true starts at the default position of the first item, which is then
        // overridden only if the user accepts the saved position.
        player.setMediaItems(mediaItems, /* resetPosition= */ true);
        // Leaves prepare to seekToPosition, so loading does not start until the resume question is
        // answered.
        seekToPosition();
    }

    public void showVideoResolutionsList() {
        VideoResolutionListDlg videoResolutionListDlg = new VideoResolutionListDlg(this, resolutionIndex);
        videoResolutionListDlg.setOnItemClickListener(this::onResolutionSelected);
        videoResolutionListDlg.show();
    }

    /**
     * Position 0 clears the fixed ratio (0f) and fills the frame, and position 1 clears it and
     * fits the video inside the frame. Higher positions look up the entry in
     * Utils.getResolutionsList.
     */
    public void onResolutionSelected(int position) {
        resolutionIndex = position;
        List<String> resolutionsList = Utils.getResolutionsList();
        if (position == 0) {
            setAspectRatio(0f);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        } else if (position == 1) {
            setAspectRatio(0f);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else if (position > 1) {
            String resolution = resolutionsList.get(position);
            if (resolution == "16:9") {
                setAspectRatio(16f / 9f);
            } else if (resolution == "16:10") {
                setAspectRatio(16f / 10f);
            } else if (resolution == "4:3") {
                setAspectRatio(4f / 3f);
            } else {
                setAspectRatio(3f / 2f);
            }
        }
    }

    private void setAspectRatio(float aspectRatio) {
        ly_player_view.setAspectRatio(aspectRatio);
    }

    /**
     * A stored value of -1, the default when nothing was saved, means no dialog, and prepare runs
     * at once. Otherwise prepare waits for the user's choice. For example, a stored 90000 ms makes
     * Yes seek to 1:30 before preparing, while No prepares from the start.
     */
    private void seekToPosition() {
        SharedPreferences sharedPreferences = getSharedPreferences("video_prefs", MODE_PRIVATE);
        long currentPosition = sharedPreferences.getLong("current_position", -1);
        if (currentPosition != -1) {
            new PositionDlg(this, currentPosition, new PositionDlg.PositionDlgListener() {
                @Override
                public void OnYesClick(Dialog dialog) {
                    dialog.dismiss();
                    player.seekTo(currentPosition);
                    player.prepare();
                }

                @Override
                public void OnNoClick(Dialog dialog) {
                    dialog.dismiss();
                    player.prepare();
                }
            }).show();
        } else {
            player.prepare();
        }
    }

    /**
     * Matches titles without regard to case and returns the stored time of the first match. It
     * returns -1, the same no-position value seekToPosition uses, when no entry matches.
     */
    public long getCurrentPosition(String title) {
        List<PositionModel> list = sharedPreferenceHelper.getSharedPreferencePositionModel();
        for (PositionModel m : list) {
            if (m.getName().equalsIgnoreCase(title)) {
                return m.getTime();
            }
        }
        return -1;
    }

    /**
     * Checks each item after the download swap and returns an empty list on the first failure, so
     * playVideo stops. Cleartext and DRM failures show a toast and finish the activity. A storage
     * permission request returns empty without finishing, because the permission answer arrives
     * later.
     */
    private List<MediaItem> createMediaItems(List<MediaItem> originalItems) {
        List<MediaItem> mediaItems = createMediaItems(originalItems, DemoUtil.getDownloadTracker(this));
        for (int i = 0; i < mediaItems.size(); i++) {
            MediaItem mediaItem = mediaItems.get(i);

            // Check whether the item's clear text traffic use is allowed by the app's network
            // security configuration.
            if (!Util.checkCleartextTrafficPermitted(mediaItem)) {
                showToast(R.string.error_cleartext_not_permitted);
                finish();
                return Collections.emptyList();
            }

            // Check whether READ_EXTERNAL_STORAGE permission is required to read the sample.
            if (Util.maybeRequestReadExternalStoragePermission(this, mediaItem)) {
                return Collections.emptyList();
            }

            MediaItem.DrmConfiguration drmConfiguration = Assertions.checkNotNull(mediaItem.playbackProperties).drmConfiguration;
            if (drmConfiguration != null) {
                // DRM needs the platform MediaDrm, so API levels below 18 are refused before the
                // scheme is checked.
                if (Util.SDK_INT < 18) {
                    showToast(R.string.error_drm_unsupported_before_api_18);
                    finish();
                    return Collections.emptyList();
                } else if (!FrameworkMediaDrm.isCryptoSchemeSupported(drmConfiguration.uuid)) {
                    showToast(R.string.error_drm_unsupported_scheme);
                    finish();
                    return Collections.emptyList();
                }
            }
        }
        return mediaItems;
    }

    public void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down half of play/pause is handled, so one press toggles once. The event
        // still goes to super, so other key handling goes on as usual.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    playOrPause();
                    break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Turns a playback error into a text message, with 0 as the first element of the pair. Errors
     * that are not renderer errors, and renderer errors with any other cause, get the generic
     * string.
     */
    public class PlayerErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        private PlayerErrorMessageProvider() {
        }

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {
            String errorString = getString(R.string.error_generic);
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {
                Exception cause = e.getRendererException();
                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                    MediaCodecRenderer.DecoderInitializationException codecException = (MediaCodecRenderer.DecoderInitializationException) cause;
                    // With no codec info, no decoder was found at all, so the cause is split three
                    // ways: a failed decoder query, a missing secure decoder for the MIME type, or
                    // no decoder for it. With codec info, a decoder was found but could not be
                    // created, and its name is shown.
                    if (codecException.codecInfo == null) {
                        if (codecException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (codecException.secureDecoderRequired) {
                            errorString =
                                    getString(R.string.error_no_secure_decoder, codecException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder, codecException.mimeType);
                        }
                    } else {
                        errorString =
                                getString(
                                        R.string.error_instantiating_decoder, codecException.codecInfo.name);
                    }
                }
            }
            return Pair.create(0, errorString);
        }
    }

    public class PlayerEventListener implements Player.Listener {

        private PlayerEventListener() {
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            playbackStateChanged(playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException e) {
            // Shows the placeholder image and hides the spinner, since no further state change
            // will come to hide it after a failure.
            releaseMediaPlayer();
            progress_bar.setVisibility(View.GONE);
            def_lay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTracksChanged(Tracks tracks) {
            // updateButtonVisibility runs on every call, while the unsupported-track warnings run
            // only when the group array object changes. That keeps repeat callbacks for the same
            // media from toasting again.
            TrackGroupArray trackGroups = player.getCurrentTrackGroups();
            updateButtonVisibility();
            if (trackGroups != lastSeenTrackGroupArray) {
                MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
                if (mappedTrackInfo != null) {
                    // UNSUPPORTED_TRACKS means tracks of that type exist but no renderer can play
                    // them. That differs from NO_TRACKS, which gives no warning.
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_video);
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS) {
                        showToast(R.string.error_unsupported_audio);
                    }
                }
                lastSeenTrackGroupArray = trackGroups;
            }
        }
    }
}
