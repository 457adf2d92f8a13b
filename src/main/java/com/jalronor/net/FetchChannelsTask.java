/*
 * Network task that builds a new LoadChannelsCommand on each doNetworkAction call and returns the
 * numbered channel list it produces.
 */
package com.jalronor.net;

import com.jalronor.models.EPGChannel;

import java.io.IOException;
import java.util.List;

public class FetchChannelsTask extends NetworkTask<Void, Void, List<EPGChannel>> {


    private LoadChannelsCommand command;


    @Override
    protected void onPreExecute() {

    }

    @Override
    public List<EPGChannel> doNetworkAction() throws IOException {
        command = new LoadChannelsCommand();
        return command.execute();
    }

}
