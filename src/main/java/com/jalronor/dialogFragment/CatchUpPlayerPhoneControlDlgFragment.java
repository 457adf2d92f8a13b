/*
 * A phone playback-control dialog that keeps its parent's behaviour. The factory hands it the
 * player and control listener, and initFragment adds nothing beyond the parent's own setup.
 */
package com.jalronor.dialogFragment;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.jalronor.listener.VideoPlayerControlListener;

public class CatchUpPlayerPhoneControlDlgFragment extends PlayerPhoneControlDlgFragment {
    public static CatchUpPlayerPhoneControlDlgFragment newInstance(SimpleExoPlayer player, VideoPlayerControlListener controlListener) {
        CatchUpPlayerPhoneControlDlgFragment dialogFragment = new CatchUpPlayerPhoneControlDlgFragment();
        dialogFragment.listener = controlListener;
        dialogFragment.player = player;

        return dialogFragment;
    }

    @Override
    public void initFragment() {
        super.initFragment();
    }
}
