/*
 * Callbacks that step playback to the next or previous channel.
 */
package com.jalronor.interfaces;

public interface ChannelNavigator {
    public void playNextChannel();

    public void playPreviousChannel();
}
