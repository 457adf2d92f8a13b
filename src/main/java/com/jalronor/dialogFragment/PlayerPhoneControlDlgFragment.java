/*
 * Shows a phone-layout overlay of player controls built on PlayerControlFragment: close,
 * favourite, search, subtitle, audio and resolution buttons plus a brightness bar. newInstance
 * sets the inherited title, player and listener fields and this class's favourite flag.
 * onCreateView inflates the layout and runs initFragment, which binds the buttons and hides the
 * top, middle and bottom panels. onViewCreated then animates all three panels in and draws the
 * favourite icon. Search, subtitle, audio and resolution clicks go straight to the
 * VideoPlayerControlListener; close and favourite go through the base class.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.R;
import com.jalronor.components.BrightnessSeekBar;
import com.jalronor.components.fragment.PlayerControlFragment;
import com.jalronor.listener.VideoPlayerControlListener;

public class PlayerPhoneControlDlgFragment extends PlayerControlFragment {

    public ImageView btn_close, btn_favorite, btn_search, btn_subtitle, btn_audio, btn_resolution;
    /**
     * A local copy of the favourite state, flipped on each favourite click to choose the icon.
     */
    boolean is_favorite = false;

    LinearLayout top_lay, middle_actions_layout, bottom_lay;

    /**
     * The values are held in fields rather than in a Bundle.
     */
    public static PlayerPhoneControlDlgFragment newInstance(String title, boolean is_favorite, SimpleExoPlayer player, VideoPlayerControlListener listener) {
        PlayerPhoneControlDlgFragment fragment = new PlayerPhoneControlDlgFragment();

        fragment.title = title;
        fragment.is_favorite = is_favorite;
        fragment.listener = listener;
        fragment.player = player;

        return fragment;

    }

    // Fragment lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_phone_control, container);

        BrightnessSeekBar brightnessBar = view.findViewById(R.id.brightnessBar);

        // The brightness bar gets the activity's window rather than the dialog's, so getActivity()
        // must be non-null here.
        brightnessBar.setWindow(getActivity().getWindow());

        initFragment();
        return view;
    }

    @Override
    public void initFragment(){
        super.initFragment();
        // The panels start GONE so the entry animations in onViewCreated begin from a hidden
        // state.
        top_lay = view.findViewById(R.id.top_lay);
        top_lay.setVisibility(View.GONE);

        middle_actions_layout = view.findViewById(R.id.middle_actions_layout);
        middle_actions_layout.setVisibility(View.GONE);

        bottom_lay = view.findViewById(R.id.bottom_lay);
        bottom_lay.setVisibility(View.GONE);

        btn_close = view.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this::onCloseButtonClick);

        btn_favorite = view.findViewById(R.id.btn_favorite);
        btn_favorite.setOnClickListener(this::onFavoriteButtonClick);

        btn_search = view.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this::onSearchButtonClick);

        btn_subtitle = view.findViewById(R.id.btn_subtitle);
        btn_subtitle.setOnClickListener(this::onSubtitleButtonClick);

        btn_audio = view.findViewById(R.id.btn_audio);
        btn_audio.setOnClickListener(this::onAudioButtonClick);

        btn_resolution = view.findViewById(R.id.btn_resolution);
        btn_resolution.setOnClickListener(this::onResolutionButtonClick);
    }

    public void onCloseButtonClick(View  view) {
        close();
    }

    public void onFavoriteButtonClick(View  view) {
        onFavoriteClick();
    }

    public void onSearchButtonClick(View  view) {
        // The listener is called without a null check, so it must have been supplied to
        // newInstance.
        this.listener.onSearchClick();
    }

    public void onSubtitleButtonClick(View  view) {
        this.listener.onSubtitleTrackClick();
    }

    public void onAudioButtonClick(View  view) {
        this.listener.onAudioTrackClick();
    }


    public void onResolutionButtonClick(View  view) {
        this.listener.onResolutionClick();
    }

    @Override
    public void onFavoriteClick(){
        // The base behaviour runs first, then the local flag flips. Example: when is_favorite is
        // true, a click makes it false and shows ic_favorite.
        super.onFavoriteClick();

        this.controlFav();
    }
    private void controlFav(){
        is_favorite = !is_favorite;
        changeFavIcon(is_favorite);
    }

    private void changeFavIcon(Boolean is_favorite) {
        // true shows ic_heart and false shows ic_favorite.
        btn_favorite.setImageResource(is_favorite ? R.drawable.ic_heart : R.drawable.ic_favorite);
    }

    private void handleTopLayout(boolean show){
        // show picks slide_down_start or slide_down_close. Visibility is set straight away while
        // the animation plays on the view; the other two panels follow the same pattern.
        top_lay.startAnimation(AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_down_start : R.anim.slide_down_close));
        top_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void handleMiddleLayout(boolean show){
        middle_actions_layout.startAnimation(AnimationUtils.loadAnimation(getContext(), show ? R.anim.fade_in_start : R.anim.fade_in_close));
        middle_actions_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void handleBottomLayout(boolean show){
        bottom_lay.startAnimation(AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_up_start : R.anim.slide_up_close));
        bottom_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the panels hidden by initFragment reappear with their entry
        // animations.
        handleTopLayout(true);
        handleMiddleLayout(true);
        handleBottomLayout(true);

        // The icon reflects the flag passed to newInstance.
        changeFavIcon(is_favorite);
    }
}
