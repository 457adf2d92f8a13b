/*
 * Converts the application's M3U channel items into EPGChannel objects and skips any item for
 * which fromM3UItem returns null. The kept channels are numbered from 1 in list order. The URL of
 * the first kept channel is also stored as the playlist URL.
 */
package com.jalronor.net;

import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.models.EPGChannel;
import com.jalronor.utils.Utils;

import java.util.ArrayList;

import m3u.iptv.parser.M3UItem;

public class LoadChannelsCommand {


    ArrayList<EPGChannel> epgChannels;

    /**
     * Cleared after the first kept channel, so setPlayListUrl runs at most once per instance, even
     * if execute is called again.
     */
    boolean is_create = true;

    public LoadChannelsCommand() {


    }


    public ArrayList<EPGChannel> execute() {

        XtreamPlayerAPP mApp = XtreamPlayerAPP.getInstance();
        epgChannels = new ArrayList<>();
        int num = 0;
            for (M3UItem item : mApp.getM3UChannelsItems()) {
                EPGChannel channel = EPGChannel.fromM3UItem(item);
                if (channel != null) {
                    if (is_create) {
                        Utils.setPlayListUrl(channel.getUrl(), XtreamPlayerAPP.getInstance());
                        is_create = false;
                    }

                    num++;

                    channel.setNum(num);
                    epgChannels.add(channel);
                }



            }


        return epgChannels;
    }
}
