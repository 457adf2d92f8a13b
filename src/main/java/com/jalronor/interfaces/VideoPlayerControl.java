/*
 * Callbacks that a player control overlay raises for each user action: playback, seeking, track
 * and resolution pickers, moving to other sections, favorites, and choosing an episode by index.
 */
package com.jalronor.interfaces;

public interface VideoPlayerControl {
    public void onSearchClick();

    public void onPlayClick(Boolean isPlay);

    public void onPreviousClick();

    public void onNextClick();

    public void onForwardClick();

    public void onRewindClick();

    public void onCloseClick();

    public void onAudioTrackClick();

    public void onSubtitleTrackClick();

    public void onResolutionClick();

    public void onEpgClick();

    public void onMoviesClick();

    public void onSeriesClick();

    public void onFavoriteClick();

    public void onEpisodeClick(int position);
}
