/*
 * A TV-remote overlay for a live channel. It shows the channel number, name, logo and current and
 * next programme, and it closes itself when its timer fires. D-pad up and down switch channel
 * through the host activity when that activity implements ChannelNavigator. Left hides the
 * overlay, and back hides it and also reports onCloseClick to the listener. The on-screen next and
 * previous buttons go to the listener instead, and that button row is hidden when
 * Utils.checkIsBigSizeVersion is true.
 */
package com.jalronor.dialogFragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.jalronor.R;
import com.jalronor.interfaces.ChannelNavigator;
import com.jalronor.listener.VideoPlayerControlListener;
import com.jalronor.models.CatchUpEpg;
import com.jalronor.models.EPGChannel;
import com.jalronor.utils.TimerManager;
import com.jalronor.utils.Utils;

import java.util.List;

public class LivePlayerTVControlDlgFragment extends DialogFragment {
    private boolean isFavorite = false;
    private TimerManager timer = new TimerManager();
    private EPGChannel channel;
    private List<CatchUpEpg> epgList;

    private ImageView channelLogo, btnNext, btnPrevious;
    private TextView channelName, txtCurrentProgram, txtNextProgram;
    private ConstraintLayout bottomLayout, channelControlLayout;
    private VideoPlayerControlListener listener;

    public static LivePlayerTVControlDlgFragment newInstance(EPGChannel channel, List<CatchUpEpg> list, VideoPlayerControlListener controlListener) {
        LivePlayerTVControlDlgFragment dialogFragment = new LivePlayerTVControlDlgFragment();
        dialogFragment.listener = controlListener;
        dialogFragment.channel = channel;
        dialogFragment.epgList = list;

        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment itself attaches the returned view to the
        // dialog.
        View view = inflater.inflate(R.layout.fragment_live_player_tv_control, container, false);

        initViews(view);
        setupListeners();

        if (Utils.checkIsBigSizeVersion(getContext())) {
            // With this row hidden, D-pad up and down remain the only channel controls.
            channelControlLayout.setVisibility(View.GONE);
        }

        // The root must be focusable and focused for its key listener to receive remote keys. Only
        // ACTION_DOWN is handled, so each press acts once and not again on release.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return handleKeyEvent(keyCode);
            }
            return false;
        });

        if (channel != null) {
            isFavorite = channel.is_favorite();
            // For example, number 5 and name News give "5. News", with one space, unlike the two
            // spaces on the phone overlay.
            channelName.setText(channel.getNum() + ". " + channel.getName());
            loadChannelLogo();
        }

        showEpgInfo(epgList);

        return view;
    }

    private void initViews(View view) {
        channelLogo = view.findViewById(R.id.channel_logo);
        channelName = view.findViewById(R.id.channel_name);
        txtCurrentProgram = view.findViewById(R.id.txt_current_pro);
        txtNextProgram = view.findViewById(R.id.txt_next_pro);
        bottomLayout = view.findViewById(R.id.bottom_lay);
        channelControlLayout = view.findViewById(R.id.channel_control_lay);
        btnNext = view.findViewById(R.id.btn_next);
        btnPrevious = view.findViewById(R.id.btn_previous);
    }

    private void setupListeners() {
        btnNext.setOnClickListener(view -> listener.onNextClick());
        btnPrevious.setOnClickListener(view -> listener.onPreviousClick());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is dismiss itself, so an automatic hide never calls the listener.
        timer.start(5, this::dismiss, 1000);
    }

    private void loadChannelLogo() {
        // Only called when channel is non-null. A null or empty URL loads the launcher icon
        // directly, and a URL that fails falls back to it through error().
        String iconUrl = channel.getStream_icon();
        Glide.with(this)
                .load(iconUrl != null && !iconUrl.isEmpty() ? iconUrl : R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(channelLogo);
    }

    public void showEpgInfo(List<CatchUpEpg> list) {
        // With a single entry the next-programme text keeps whatever it held before; a null or
        // empty list clears both texts.
        if (list != null && !list.isEmpty()) {
            txtCurrentProgram.setText(list.get(0).getProgramStartInfo());
            if (list.size() > 1) {
                txtNextProgram.setText(list.get(1).getProgramStartInfo());
            }
        } else {
            txtCurrentProgram.setText("");
            txtNextProgram.setText("");
        }
    }

    /**
     * Down means previous channel and up means next, told to the host activity if it implements
     * ChannelNavigator.
     */
    private boolean handleKeyEvent(int keyCode) {
        // Every handled key returns true, which stops further processing. Up and down are consumed
        // even when the activity is not a ChannelNavigator, and any other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (getActivity() instanceof ChannelNavigator) {
                    ((ChannelNavigator) getActivity()).playPreviousChannel();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (getActivity() instanceof ChannelNavigator) {
                    ((ChannelNavigator) getActivity()).playNextChannel();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The timer is cancelled before dismissing so its own dismiss callback does not
                // run on a closed dialog.
                timer.cancel();
                dismiss();
                return true;
            case KeyEvent.KEYCODE_BACK:
                timer.cancel();
                dismiss();
                // Only back reports onCloseClick, and it does so after dismiss; left closes the
                // overlay without telling the listener.
                listener.onCloseClick();
                return true;
            default:
                return false;
        }
    }
}
