/*
 * Base of the player overlay dialogs. A subclass sets view, player, listener and title, then calls
 * initFragment, which binds the shared controls and posts a refresh that reads the player every
 * second to update the play icon, both times and the seek bar. The countdown started in
 * onViewCreated is restarted by each key press and control use. It is cancelled whenever the
 * overlay dismisses itself, and onDestroyView stops both the refresh loop and the countdown.
 */
package com.jalronor.components.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.R;
import com.jalronor.listener.SeekBarChangeListener;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.utils.TimerManager;
import com.jalronor.utils.Utils;

/**
 * Base of the player overlays. Subclasses inflate their layout into view and call initFragment,
 * which wires the controls every overlay layout has: title, play, previous, next, rewind,
 * forward, audio, subtitle, seek bar and times. The overlay hides itself after 5 seconds
 * without a key press or control use. Overlays show full screen over the video unless a subclass
 * sets a style of its own.
 */
public class PlayerControlFragment extends DialogFragment {
    /**
     * Rewind and forward move by 10 000 ms, that is ten seconds.
     */
    private static final int SEEK_STEP_MS = 10000;

    /**
     * Copied into txt_title only when initFragment runs, so later changes are not shown.
     */
    protected String title = "";
    /**
     * May be null, in which case play, seek, bar drags and refreshes do nothing to the player.
     */
    protected SimpleExoPlayer player;
    protected VideoPlayerControlListener listener;
    /**
     * The overlay's layout; it must be set before initFragment, which finds every control in it.
     */
    protected View view;
    protected TimerManager timer = new TimerManager();

    ImageView btn_play, btn_previous, btn_next, btn_rewind, btn_forward, btn_audio, btn_subtitle;
    SeekBar seek_bar;
    TextView txt_title, txt_start_time, txt_end_time;

    /**
     * Built without a looper argument, so it runs progressTask on the looper of the thread that
     * created the fragment.
     */
    private final Handler handler = new Handler();
    /**
     * Each run re-posts itself 1000 ms later, so the loop keeps going until onDestroyView removes
     * it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Needs view and listener set first, since every click handler calls the listener without a
     * null check.
     */
    public void initFragment() {
        txt_title = view.findViewById(R.id.txt_title);
        txt_title.setText(title);
        txt_start_time = view.findViewById(R.id.txt_start_time);
        txt_end_time = view.findViewById(R.id.txt_end_time);

        btn_play = view.findViewById(R.id.btn_play);
        btn_play.setOnClickListener(v -> onPlayClick());
        btn_previous = view.findViewById(R.id.btn_previous);
        // Previous, next and an episode pick replace the player, so this overlay closes first.
        btn_previous.setOnClickListener(v -> {
            dismissOverlay();
            listener.onPreviousClick();
        });
        btn_next = view.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(v -> {
            dismissOverlay();
            listener.onNextClick();
        });
        btn_rewind = view.findViewById(R.id.btn_rewind);
        // The seek is done before the listener hears of it, so the listener sees the new position.
        btn_rewind.setOnClickListener(v -> {
            seekBy(-SEEK_STEP_MS);
            listener.onRewindClick();
        });
        btn_forward = view.findViewById(R.id.btn_forward);
        btn_forward.setOnClickListener(v -> {
            seekBy(SEEK_STEP_MS);
            listener.onForwardClick();
        });
        btn_audio = view.findViewById(R.id.btn_audio);
        btn_audio.setOnClickListener(v -> listener.onAudioTrackClick());
        btn_subtitle = view.findViewById(R.id.btn_subtitle);
        btn_subtitle.setOnClickListener(v -> listener.onSubtitleTrackClick());

        // The bar runs from 0 to 100 percent of the duration.
        seek_bar = view.findViewById(R.id.seek_bar);
        seek_bar.setMax(100);
        seek_bar.setOnSeekBarChangeListener(new SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out updateProgress's own setProgress calls, so refreshes never
                // turn into seeks. A duration of 0 or less skips the seek.
                if (fromUser && player != null && player.getDuration() > 0) {
                    timer.restart();
                    // The result is scaled by 1000 into the milliseconds that seekTo takes.
                    player.seekTo(Utils.progressToTimer(progress, player.getDuration()) * 1000);
                }
            }
        });
        // Starts the refresh loop now rather than a second later.
        handler.post(progressTask);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setKeyEventListener();
        // Starts the auto-hide countdown once the view exists; dismissOverlay runs when it ends.
        timer.start(5, this::dismissOverlay, 1000);
    }

    @Override
    public void onDestroyView() {
        // Without this, progressTask would keep posting and updating views of a destroyed layout.
        handler.removeCallbacks(progressTask);
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * Any key press keeps the overlay open for another full delay.
     */
    public void setKeyEventListener() {
        // Returning false leaves the key to the dialog and its focused view as usual.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                timer.restart();
            }
            return false;
        });
    }

    /**
     * Closes the overlay and tells the listener, which closes the player.
     */
    public void close() {
        dismissOverlay();
        listener.onCloseClick();
    }

    public void onFavoriteClick() {
        timer.restart();
        listener.onFavoriteClick();
    }

    public void onEpisodeClick(int index) {
        dismissOverlay();
        listener.onEpisodeClick(index);
    }

    private void onPlayClick() {
        // The countdown restarts even when there is no player.
        timer.restart();
        if (player == null) return;
        // Flips the requested state: playing becomes paused and paused becomes playing. The
        // listener gets the new state, and updateProgress swaps the icon at once instead of
        // waiting up to a second.
        boolean isPlay = !player.getPlayWhenReady();
        player.setPlayWhenReady(isPlay);
        listener.onPlayClick(isPlay);
        updateProgress();
    }

    private void seekBy(long offsetMs) {
        timer.restart();
        if (player == null) return;
        // Example: at 4 000 ms, rewinding gives -6 000, clamped to 0. With a 60 000 ms duration at
        // 55 000, forward gives 65 000, clamped to 60 000. If the duration is 0 or less, only the
        // lower bound applies.
        long position = Math.max(0, player.getCurrentPosition() + offsetMs);
        if (player.getDuration() > 0) position = Math.min(position, player.getDuration());
        player.seekTo(position);
        updateProgress();
    }

    private void updateProgress() {
        if (player == null) return;
        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        btn_play.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
        txt_start_time.setText(Utils.milliSecondsToTimer(position));
        txt_end_time.setText(Utils.milliSecondsToTimer(duration));
        // An unknown or zero duration shows an empty bar rather than dividing by it.
        seek_bar.setProgress(duration > 0 ? Utils.getProgressPercentage(position, duration) : 0);
    }

    private void dismissOverlay() {
        timer.cancel();
        // Allowing state loss lets the timer dismiss the overlay even after the activity has saved
        // its state.
        dismissAllowingStateLoss();
    }
}
