/*
 * Shows the TV playback controls for a series, with a horizontal strip of the season's episodes
 * under the shared player controls. The strip grows or shrinks by moving the bottom guideline of
 * main_lay between _80sdp and _150sdp with a bounds animation, and the drop-down arrow turns to
 * match. Strip focus, strip selection and DPAD_UP all change this size. Clicking an episode passes
 * its index to onEpisodeClick. The fields that newInstance sets are read in onCreateView, so the
 * fragment must be built through newInstance.
 */
package com.jalronor.dialogFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.R;
import com.jalronor.adapter.EpisodeHorizontalRecyclerAdapter;
import com.jalronor.apps.HorizontalGridView;
import com.jalronor.components.fragment.PlayerControlFragment;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.models.EpisodeModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class SeriesPlayerTVControlDlgFragment extends PlayerControlFragment {

    ConstraintLayout main_lay;
    ImageView image_drop_down;

    TextView txt_season;
    HorizontalGridView episode_list;

    ConstraintLayout control_lay;
    String seasonName = "";
    List<EpisodeModel> episodes;


    int position;

    /**
     * Written only by setFull. The adapter callback reads it so that an already expanded strip is
     * not animated again.
     */
    boolean is_full = false;


    /**
     * title is the series name, which the strip drops from episode titles. position is the index
     * of the current episode in episodes; the strip opens scrolled to it and the adapter receives
     * it too.
     */
    public static SeriesPlayerTVControlDlgFragment newInstance(String title, String seasonName, int position, List<EpisodeModel> episodes, SimpleExoPlayer player, VideoPlayerControlListener listener) {
        SeriesPlayerTVControlDlgFragment fragment = new SeriesPlayerTVControlDlgFragment();
        fragment.title = title;
        fragment.listener = listener;
        fragment.position = position;
        fragment.episodes = episodes;
        fragment.seasonName = seasonName;
        fragment.player = player;
        return fragment;

    }

    /**
     * Clones the current constraints so that only the guideline end changes.
     * beginDelayedTransition must run before applyTo, or the new bounds jump into place without
     * animation.
     */
    private void setFull(@NonNull Boolean isfull) {
        is_full = isfull;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(main_lay);
        TransitionManager.beginDelayedTransition(main_lay, new ChangeBounds());
        // The end offset is measured up from the bottom of main_lay, so the larger _150sdp value
        // raises the guideline and gives the strip more height.
        constraintSet.setGuidelineEnd(R.id.guide_line_bottom, getResources().getDimensionPixelSize(is_full ? R.dimen._150sdp : R.dimen._80sdp));
        constraintSet.applyTo(main_lay);
        image_drop_down.setRotation(is_full ? 180 : 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_series_player_tv_control, container);
        initFragment();


        main_lay = view.findViewById(R.id.main_lay);
        image_drop_down = view.findViewById(R.id.image_drop_down);
        txt_season = view.findViewById(R.id.txt_season);
        txt_season.setText(seasonName);
        control_lay = view.findViewById(R.id.control_lay);
        episode_list = view.findViewById(R.id.episode_list);

        episode_list.setOnFocusChangeListener(this::onEpisodeListFocusChanged);
        episode_list.setLoop(false);

        // The callback returns null because Kotlin's Function3 expects Unit. A click forwards the
        // index. Any other event expands the strip if it is collapsed and restarts the timer.
        episode_list.setAdapter(new EpisodeHorizontalRecyclerAdapter(getActivity(), title, position, episodes, (episode, index, isClick) -> {
            if (isClick) onEpisodeClick(index);
            else {
                if (!is_full) setFull(true);
                timer.restart();
            }
            return null;
        }));
        // Opens the strip at the current episode instead of the first one.
        episode_list.scrollToPosition(position);

        return view;
    }

    /**
     * Does the same resize as setFull, but takes the size from focus and leaves is_full unchanged.
     */
    public void onEpisodeListFocusChanged(View v, boolean hasFocus) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(main_lay);
        TransitionManager.beginDelayedTransition(main_lay, new ChangeBounds());
        constraintSet.setGuidelineEnd(R.id.guide_line_bottom, getResources().getDimensionPixelSize(hasFocus ? R.dimen._150sdp : R.dimen._80sdp));
        constraintSet.applyTo(main_lay);
        image_drop_down.setRotation(hasFocus ? 180 : 0);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view exists, slides the control bar into view.
        handleBottomLayout(true);
    }

    @Override
    public void setKeyEventListener() {
        // Every key-down restarts the timer. Returning true for DPAD_UP while the strip has focus
        // collapses the strip and stops the dialog from handling that key further. Every other key
        // returns false, so it passes on.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                timer.restart();
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (episode_list.hasFocus()) {
                        setFull(false);
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Starts the slide animation before changing visibility. When hidden, the bar is GONE, so it
     * takes no space.
     */
    private void handleBottomLayout(boolean show) {
        control_lay.startAnimation(AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_up_start : R.anim.slide_up_close));
        control_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
