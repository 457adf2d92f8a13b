/*
 * Shows the TV variant of the player controls. It inflates the TV layout, runs the base
 * initFragment, and once the view exists slides its single control panel into view. newInstance
 * sets the inherited title, player and listener fields directly, and there is no favourite state.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.R;
import com.jalronor.components.fragment.PlayerControlFragment;
import com.jalronor.listener.VideoPlayerControlListener;

public class PlayerTVControlDlgFragment extends PlayerControlFragment {
    ConstraintLayout control_lay;

    public static PlayerTVControlDlgFragment newInstance(String title, SimpleExoPlayer player, VideoPlayerControlListener listener) {
        PlayerTVControlDlgFragment fragment = new PlayerTVControlDlgFragment();

        fragment.title = title;
        fragment.listener = listener;
        fragment.player = player;

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_player_tv_control, container);

        initFragment();

        // Looked up after initFragment. handleBottomLayout needs it, and onViewCreated calls that
        // only after onCreateView returns.
        control_lay = view.findViewById(R.id.control_lay);

        return view;
    }

    private void handleBottomLayout(boolean show){
        control_lay.startAnimation(AnimationUtils.loadAnimation(getContext(), show ? R.anim.slide_up_start : R.anim.slide_up_close));
        control_lay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With show true, slide_up_start plays and the panel becomes VISIBLE.
        handleBottomLayout(true);
    }
}
