/*
 * A full-screen phone overlay for controlling a live channel. The factory hands it the channel,
 * its programme list, the player and a control listener. onCreateView wires the buttons and hides
 * the three control bands. onViewCreated then animates the bands in, fills in the channel name,
 * logo, favourite icon and current and next programme, and finally starts a timer whose callback
 * closes the dialog. Most buttons just forward to the listener; play/pause drives the player
 * directly, and favourite both notifies the listener and flips the local icon.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.R;
import com.jalronor.components.BrightnessSeekBar;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.EPGChannel;
import com.jalronor.utils.TimerManager;

import java.util.List;

public class LivePlayerPhoneControlDlgFragment extends DialogFragment {
    private View view;
    /**
     * Local copy of the channel's favourite flag. It is seeded in onViewCreated and flipped on
     * each favourite tap, and this class never writes it back to the channel.
     */
    boolean is_favorite = false;
    TimerManager timer = new TimerManager();
    EPGChannel channel;
    List<CatchUpEpg> epgList;

    SimpleExoPlayer player;
    ImageView channel_logo, btn_next, btn_previous, btn_epg, btn_favorite, btn_search, btn_subtitle, btn_audio, btn_resolution, btn_play, btn_close;
    TextView channel_name, txt_current_pro, txt_next_pro;
    LinearLayout top_lay, bottom_lay, middle_actions_layout;
    VideoPlayerControlListener listener;

    public static LivePlayerPhoneControlDlgFragment newInstance(EPGChannel channel, List<CatchUpEpg> list, SimpleExoPlayer player, VideoPlayerControlListener controlListener) {
        LivePlayerPhoneControlDlgFragment dialogFragment = new LivePlayerPhoneControlDlgFragment();
        dialogFragment.listener = controlListener;
        dialogFragment.channel = channel;
        dialogFragment.epgList = list;
        dialogFragment.player = player;

        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_player_phone_control, container);

        BrightnessSeekBar brightnessBar = view.findViewById(R.id.brightnessBar);
        // The bar gets the host activity's window, not the dialog's, so the fragment must be
        // attached to an activity when its view is built.
        brightnessBar.setWindow(getActivity().getWindow());

        btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(view -> onCloseClick(view));

        btn_next = view.findViewById(R.id.btn_next);
        btn_next.setOnClickListener(view -> onNextClick(view));

        btn_previous = view.findViewById(R.id.btn_previous);
        btn_previous.setOnClickListener(view -> onPreviousClick(view));

        channel_logo = view.findViewById(R.id.channel_logo);
        channel_name = view.findViewById(R.id.channel_name);
        txt_current_pro = view.findViewById(R.id.txt_current_pro);
        txt_next_pro = view.findViewById(R.id.txt_next_pro);
        top_lay = view.findViewById(R.id.top_lay);

        // The top, middle and bottom bands start GONE here, and onViewCreated shows each one with
        // its enter animation.
        top_lay.setVisibility(View.GONE);

        middle_actions_layout = view.findViewById(R.id.middle_actions_layout);
        middle_actions_layout.setVisibility(View.GONE);

        bottom_lay = view.findViewById(R.id.bottom_lay);
        bottom_lay.setVisibility(View.GONE);

        btn_epg = view.findViewById(R.id.btn_epg);
        btn_epg.setOnClickListener(view -> onEpgClick(view));

        btn_favorite = view.findViewById(R.id.btn_favorite);
        btn_favorite.setOnClickListener(view -> onFavoriteClick(view));

        btn_search = view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(view -> onSearchClick(view));

        btn_subtitle = view.findViewById(R.id.btn_subtitle);
        btn_subtitle.setOnClickListener(view -> onSubtitleClick(view));

        btn_audio = view.findViewById(R.id.btn_audio);
        btn_audio.setOnClickListener(view -> onAudioClick(view));

        btn_resolution = view.findViewById(R.id.btn_resolution);
        btn_resolution.setOnClickListener(view -> onResolutionClick(view));

        btn_play = view.findViewById(R.id.btn_play);
        btn_play.setOnClickListener(view -> onPlayClick(view));

        // Activated marks a player that is not set to play when ready, so the button matches a
        // paused player from the start; with no player it keeps its default state.
        if (player != null) btn_play.setActivated(!player.getPlayWhenReady());

        return view;
    }

    /**
     * The dialog closes first and then the listener hears onCloseClick. The auto-hide timeout, by
     * contrast, dismisses without calling the listener.
     */
    public void onCloseClick(View view) {
        dismiss();
        listener.onCloseClick();
    }

    public void onNextClick(View view) {
        listener.onNextClick();
    }

    public void onPreviousClick(View view) {
        listener.onPreviousClick();
    }

    public void onEpgClick(View view) {
        listener.onEpgClick();
    }

    public void onFavoriteClick(View view) {
        // The listener is told first, and then the icon toggles locally whatever the listener did,
        // so the icon follows taps rather than stored state.
        listener.onFavoriteClick();
        controlFav();
    }

    public void onSearchClick(View view) {
        listener.onSearchClick();
    }

    public void onSubtitleClick(View view) {
        listener.onSubtitleTrackClick();
    }

    public void onAudioClick(View view) {
        listener.onAudioTrackClick();
    }

    public void onResolutionClick(View view) {
        listener.onResolutionClick();
    }

    public void onPlayClick(View view) {
        playOrPause();
    }

    private void controlFav() {
        is_favorite = !is_favorite;
        changeFavIcon(is_favorite);
    }

    private void changeFavIcon(Boolean is_favorite) {
        btn_favorite.setImageResource(is_favorite ? R.drawable.ic_heart : R.drawable.ic_favorite);
    }

    private void handleTopLayout(boolean show) {
        // With show true this loads slide_down_start and makes the band visible; with false it
        // loads slide_down_close and hides it. In this class it is only called with true. The
        // middle and bottom helpers follow the same pattern with their own animations.
        Animation animation = AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_down_start : R.anim.slide_down_close);
        top_lay.startAnimation(animation);
        top_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void handleMiddleLayout(boolean show) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), show ? R.anim.fade_in_start : R.anim.fade_in_close);
        middle_actions_layout.startAnimation(animation);
        middle_actions_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void handleBottomLayout(boolean show) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_up_start : R.anim.slide_up_close);
        bottom_lay.startAnimation(animation);
        bottom_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bands animate in once the view exists. After that the channel details are filled in,
        // and the auto-hide timer starts last.
        handleTopLayout(true);
        handleMiddleLayout(true);
        handleBottomLayout(true);

        if (channel != null) {
            // Seeds the local flag from the channel. With a null channel the flag stays false and
            // the icon shows not-favourite.
            is_favorite = channel.is_favorite();
            // For example, number 5 and name News give "5.  News", with two spaces after the dot.
            channel_name.setText(channel.getNum() + ".  " + channel.getName());

            // A missing or empty icon URL loads the launcher icon directly, and a URL that fails
            // to load falls back to it through error().
            if (channel.getStream_icon() != null && !channel.getStream_icon().isEmpty())
                Glide.with(this).load(channel.getStream_icon()).error(R.mipmap.ic_launcher).into(channel_logo);
            else Glide.with(this).load(R.mipmap.ic_launcher).into(channel_logo);
        }

        changeFavIcon(is_favorite);

        // Uses the list passed to newInstance. showEpgInfo is public, so a newer list can also be
        // shown later.
        showEpgInfo(epgList);

        timer.start(5, () -> onAutoHideTimeout(), 1000);
    }

    /**
     * Called by the timer; it closes the overlay without notifying the listener.
     */
    public void onAutoHideTimeout() {
        dismiss();
    }

    private void playOrPause() {
        if (player != null) {
            // The button takes the current play flag before the flag is flipped. For example, a
            // playing player (true) sets activated to true and then pauses, which matches the rule
            // that activated means paused. With no player a tap does nothing.
            btn_play.setActivated(player.getPlayWhenReady());
            player.setPlayWhenReady(!player.getPlayWhenReady());
        }
    }

    /**
     * Shows the start info of the first two entries as the current and next programme. With a
     * single entry the next-programme text keeps whatever it held before, and a null or empty list
     * clears both texts.
     */
    public void showEpgInfo(List<CatchUpEpg> list) {
        if (list != null && list.size() > 0) {
            txt_current_pro.setText(list.get(0).getProgramStartInfo());

            if (list.size() > 1)
                txt_next_pro.setText(list.get(1).getProgramStartInfo());
        } else {
            txt_current_pro.setText("");
            txt_next_pro.setText("");
        }
    }
}
