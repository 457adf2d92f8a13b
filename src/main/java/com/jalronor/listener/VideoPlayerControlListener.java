/*
 * Implements every VideoPlayerControl callback as an empty method. A caller can subclass it and
 * override only the actions it handles, and the rest do nothing. The series control fragment takes
 * an instance of this type in newInstance.
 */
package com.jalronor.listener;

import com.jalronor.interfaces.VideoPlayerControl;

public class VideoPlayerControlListener implements VideoPlayerControl {
    @Override
    public void onSearchClick() {

    }

    @Override
    public void onPlayClick(Boolean isPlay) {

    }

    @Override
    public void onPreviousClick() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onForwardClick() {
    }

    @Override
    public void onRewindClick() {

    }

    @Override
    public void onCloseClick() {

    }

    @Override
    public void onAudioTrackClick() {

    }

    @Override
    public void onSubtitleTrackClick() {

    }

    @Override
    public void onResolutionClick() {

    }

    @Override
    public void onEpgClick() {

    }

    @Override
    public void onMoviesClick() {

    }

    @Override
    public void onSeriesClick() {

    }

    @Override
    public void onFavoriteClick() {

    }

    @Override
    public void onEpisodeClick(int position) {

    }
}
