/*
 * Network task that keeps the server URL and parameters given to its constructor. On each
 * doNetworkAction call it passes them to a new LoadM3UItemsCommand and returns that command's
 * parsed playlist items. Any IOException from that command propagates.
 */
package com.jalronor.net;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import m3u.iptv.parser.M3UItem;

import org.apache.http.NameValuePair;

public class FetchM3uItemsTask extends NetworkTask<Void, Void, List<M3UItem>> {

    private String urlServer;
    Context context;
    private ArrayList<NameValuePair> params;
    private LoadM3UItemsCommand command;

    public FetchM3uItemsTask(String urlServer, ArrayList<NameValuePair> params) {
        this.urlServer = urlServer;
        this.params = params;

    }

    @Override
    public List<M3UItem> doNetworkAction() throws IOException {

        command = new LoadM3UItemsCommand(urlServer, params);

        return command.execute();
    }

}
