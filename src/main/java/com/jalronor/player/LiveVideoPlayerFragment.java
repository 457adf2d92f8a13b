/*
 * Plays a live stream list through ExoPlayer inside a fragment, and offers dialogs for aspect
 * ratio, audio track and subtitle track. onCreateView builds the shared state (data source
 * factory, cookie handler, track selector parameters) and calls playVideo. playVideo always
 * releases any current player, then builds a new one from the download-adjusted media items. The
 * player is released in onPause or onStop depending on SDK level, and again on error, on end of
 * playback and in onDestroy. onResume rebuilds the player when it is null, so the later lifecycle
 * callbacks depend on releaseMediaPlayer setting it back to null.
 */
package com.jalronor.player;

import android.media.AudioManager;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.jalronor.R;
import com.jalronor.dialog.VideoResolutionListDlg;
import com.jalronor.helper.SharedPreferenceHelper;
import com.jalronor.utils.Utils;

import es.dmoral.toasty.Toasty;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class LiveVideoPlayerFragment extends Fragment {

    PlayerView playerView;
    GifImageView progress_bar;
    ImageView def_lay;
    /**
     * Public, and null whenever no playback is active; callers of getPlayer must handle null.
     */
    public SimpleExoPlayer player;
    private List<MediaItem> mediaItems;

    private DataSource.Factory dataSourceFactory;
    /**
     * Recreated for each new player and nulled on release, so the track dialogs show their "No"
     * toasts while no player exists.
     */
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    private static final String KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters";
    /**
     * Filled by newInstance and played again by each playVideo call; it defaults to an empty list,
     * for which playVideo builds no player.
     */
    List<MediaItem> InitMediaItems = new ArrayList<>();
    /**
     * Shared by every instance of this fragment and installed as the process-wide default
     * CookieHandler in onCreateView.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;
    AspectRatioFrameLayout aspectFragment;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        // Stores cookies only when they come from the server that sent them.
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    SharedPreferenceHelper sharedPreferenceHelper;
    View view;

    /**
     * Last choice from the resolution dialog; 0 = fill, 1 = fit, higher values index
     * Utils.getResolutionsList(). Passed back to the dialog so it opens on the current choice.
     */
    int resolutionIndex = 0;

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Stores the list on the field directly rather than in the arguments bundle.
     */
    public static LiveVideoPlayerFragment newInstance(List<MediaItem> InitMediaItems) {

        LiveVideoPlayerFragment fragment=new LiveVideoPlayerFragment();
        fragment.InitMediaItems = InitMediaItems;
        return fragment;
    }

    public void showVideoResolutionsList(){

        // The dialog reports the picked position through the listener, and applyResolution maps
        // that position to a resize mode or an aspect ratio.
        VideoResolutionListDlg videoResolutionListDlg = new VideoResolutionListDlg(getContext(), resolutionIndex);
        videoResolutionListDlg.setOnItemClickListener(new VideoResolutionListDlg.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                applyResolution(index);
            }
        });

        videoResolutionListDlg.show();

    }

    public void showAudioTracksList(){

        // The mapped info only exists after the track selector has seen prepared media, so before
        // that, and after release, the else branch shows a toast.
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if(mappedTrackInfo != null){

            int rendererType = mappedTrackInfo.getRendererType(C.TRACK_TYPE_AUDIO);
            // Adaptive selection is allowed only when this expression holds, and it is evaluated
            // as a || (b && c) because && binds tighter than ||.
            boolean renderIsAvailable = rendererType == C.TRACK_TYPE_VIDEO || rendererType == C.TRACK_TYPE_AUDIO && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS;

            String title = "Audio Track";
            // The builder works on the live player, so a choice applies directly to current
            // playback.
            TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(getContext(), title, player, C.TRACK_TYPE_AUDIO);

            builder.setAllowAdaptiveSelections(renderIsAvailable);
            builder.build().show();
        } else {
            Toasty.error(getContext(), "No Audio", Toast.LENGTH_LONG).show();
        }

    }

    public void showSubTracksList(){
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if(mappedTrackInfo != null){

            int rendererType = mappedTrackInfo.getRendererType(C.TRACK_TYPE_TEXT);
            // Same test as for audio, with the text track type in place of audio.
            boolean renderIsAvailable = rendererType == C.TRACK_TYPE_VIDEO || rendererType == C.TRACK_TYPE_TEXT && mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO) == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_NO_TRACKS;

            String title = "Subtitle Track";
            TrackSelectionDialogBuilder builder = new TrackSelectionDialogBuilder(getContext(), title, player, C.TRACK_TYPE_TEXT);

            builder.setAllowAdaptiveSelections(renderIsAvailable);
            builder.build().show();
        } else {
            Toasty.error(getContext(), "No Subtitle", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores the index first, so the dialog shows the new choice even when index is negative and
     * nothing else changes.
     */
    public void applyResolution(int index){
        resolutionIndex = index;
        List<String> resolutionList = Utils.getResolutionsList();

        if(index==0){
            // A ratio of 0 makes the outer frame stop forcing a shape, so only the PlayerView
            // resize mode decides the layout.
            setAspectRatio(0);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            return;
        } else if(index==1){
            setAspectRatio(0);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

            return;
        }

        // The label at this index selects a width/height ratio; for example "16:9" gives 16/9 =
        // 1.7777778, and any label that does not match falls back to 1.5.
        if(index>1){
            String strRes = resolutionList.get(index);
            if(strRes == "16:9"){
                setAspectRatio(1.7777778f);
            } else if(strRes == "16:10"){
                setAspectRatio(1.6f);
            } else if(strRes == "4:3"){
                setAspectRatio(1.3333334f);
            } else {
                setAspectRatio(1.5f);
            }
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must supply player_view, aspectFragment, def_lay and progress_bar; later code
        // dereferences all four without checks.
        view = inflater.inflate(R.layout.fragment_live_player, container, false);
        playerView = view.findViewById(R.id.player_view);
        aspectFragment = view.findViewById(R.id.aspectFragment);
        // No built-in controller is shown; track and size changes only come through the public
        // show* and applyResolution methods.
        playerView.setUseController(false);
        def_lay = view.findViewById(R.id.def_lay);
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        playerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        progress_bar = view.findViewById(R.id.progress_bar);

        dataSourceFactory = DemoUtil.getDataSourceFactory(getContext());
        // Compares by identity, so the shared manager is installed once and not replaced on later
        // views.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

        sharedPreferenceHelper = new SharedPreferenceHelper(getContext());

        if (savedInstanceState != null) {
            // On a fresh start, the renderer at index C.TRACK_TYPE_VIDEO starts disabled; restored
            // state replaces that default.
            trackSelectorParameters = savedInstanceState.getParcelable(
                    KEY_TRACK_SELECTOR_PARAMETERS);
        } else {
            trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder(requireContext()).setRendererDisabled(C.TRACK_TYPE_VIDEO, true).build();
        }

        // Playback starts as soon as the view exists, using the items given to newInstance.
        playVideo(InitMediaItems);

        return view;
    }

    private void setAspectRatio(float ratio){
        aspectFragment.setAspectRatio(ratio);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.setPlayWhenReady(true);
        } else {
            // Released in onPause/onStop (and by LiveActivity): coming back plays the channel again.
            playVideo(InitMediaItems);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // At API 23 and below, the player is released in onPause; above that, it is released in
        // onStop, so it keeps playing while paused but still visible.
        if (Util.SDK_INT <= 23) {
            playerView.onPause();
            releaseMediaPlayer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

        if (Util.SDK_INT > 23) {
            playerView.onPause();
            releaseMediaPlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers paths where neither onPause nor onStop released the player; release is a no-op
        // when the player is already null.
        releaseMediaPlayer();
    }



    private void playVideo(List<MediaItem> InitMediaItems) {

        // Clears the error overlay that onPlayerError shows, so a retry starts from a clean
        // screen.
        if (def_lay.getVisibility() == View.VISIBLE) {
            def_lay.setVisibility(View.GONE);
        }

        // Because of this release, player is always null on the next line and a fresh player is
        // built each time.
        releaseMediaPlayer();

        if (player == null) {

           mediaItems = createMediaItems(InitMediaItems);

            // With no items, the method returns and leaves player null, so onResume tries again
            // later.
            if (mediaItems.isEmpty()) {
                return;
            }

            trackSelector = new DefaultTrackSelector(requireContext());
            trackSelector.setParameters(trackSelectorParameters);
            player = new SimpleExoPlayer.Builder(requireContext())
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            // The true flag lets ExoPlayer manage audio focus for these attributes.
            player.setAudioAttributes(AudioAttributes.DEFAULT, true);
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
        }

        // The true flag resets the position to the start of the first item.
        player.setMediaItems(mediaItems, true);
        player.prepare();

    }

    /**
     * Keeps order and count: each item whose URI has a download request is rebuilt to play the
     * downloaded content, and every other item passes through unchanged.
     */
    private List<MediaItem> createMediaItems(List<MediaItem> InitMediaItems) {

        List<MediaItem> mediaItems = new ArrayList<>();
        DownloadTracker downloadTracker = DemoUtil.getDownloadTracker(requireContext());
        for (MediaItem mediaItem : InitMediaItems) {
            DownloadRequest downloadRequest = downloadTracker.getDownloadRequest(mediaItem.playbackProperties.uri);
            if (downloadRequest != null) {
                MediaItem.Builder builder = mediaItem.buildUpon();
                builder
                        .setMediaId(downloadRequest.id)
                        .setUri(downloadRequest.uri)
                        .setCustomCacheKey(downloadRequest.customCacheKey)
                        .setMimeType(downloadRequest.mimeType)
                        .setStreamKeys(downloadRequest.streamKeys)
                        .setDrmKeySetId(downloadRequest.keySetId)
                        .setDrmLicenseRequestHeaders(getDrmRequestHeaders(mediaItem));
                mediaItems.add(builder.build());
            } else {
                mediaItems.add(mediaItem);
            }
        }
        return mediaItems;
    }

    private static Map<String, String> getDrmRequestHeaders(MediaItem mediaItem) {
        MediaItem.DrmConfiguration drmConfiguration = mediaItem.playbackProperties.drmConfiguration;
        // Null when the item has no DRM configuration.
        return drmConfiguration != null ? drmConfiguration.requestHeaders : null;
    }

    public void releaseMediaPlayer() {
        // Safe to call repeatedly; stop and release run only while a player exists, and the fields
        // are nulled so the next playVideo or onResume builds a new one.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            trackSelector = null;

        }
    }

    private class PlayerErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {
        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            // Falls back to the generic message unless the error is a renderer failure caused by
            // decoder initialization.
            String errorString = getString(R.string.error_generic);
            if (e instanceof ExoPlaybackException) {
                ExoPlaybackException exoPlaybackException = (ExoPlaybackException) e;
                if (exoPlaybackException.type == ExoPlaybackException.TYPE_RENDERER) {
                    Exception cause = (Exception) exoPlaybackException.getCause();
                    if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;
                        errorString = getDecoderInitializationErrorMessage(decoderInitializationException);
                    }
                }
            }
            // The 0 in the pair is the error code the PlayerView receives alongside the text.
            return Pair.create(0, errorString);
        }

        private String getDecoderInitializationErrorMessage(MediaCodecRenderer.DecoderInitializationException e) {
            String errorString;
            // A null codecInfo means no decoder was chosen: the decoder query failed, no secure
            // decoder exists, or none handles the MIME type. Otherwise, the named decoder failed
            // to start.
            if (e.codecInfo == null) {
                if (e.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                    errorString = getString(R.string.error_querying_decoders);
                } else if (e.secureDecoderRequired) {
                    errorString = getString(R.string.error_no_secure_decoder, e.mimeType);
                } else {
                    errorString = getString(R.string.error_no_decoder, e.mimeType);
                }
            } else {
                errorString = getString(R.string.error_instantiating_decoder, e.codecInfo.name);
            }
            return errorString;
        }
    }

    private class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // The GIF spinner is visible only while buffering and is hidden once the
                    // player is ready.
                    progress_bar.setVisibility(View.VISIBLE);
                    break;
                case Player.STATE_READY:
                    progress_bar.setVisibility(View.GONE);
                    break;
                case Player.STATE_ENDED:
                    // Ending releases the player, so a later onResume replays the items from the
                    // start.
                    releaseMediaPlayer();
                    playerView.onResume();
                    break;

                case Player.STATE_IDLE:
                    break;
            }

        }

        @Override
        public void onPlayerError(PlaybackException e) {
            // Releases the player and shows def_lay as the error screen; playVideo hides it again
            // on the next attempt.
            releaseMediaPlayer();
            progress_bar.setVisibility(View.GONE);
            def_lay.setVisibility(View.VISIBLE);
        }

    }

}
