/*
 * Network task that builds a new LoadEpisodeCommand on each doNetworkAction call and returns its
 * episode list, which is built from the application's series items.
 */
package com.jalronor.net;

import com.jalronor.models.EpisodeModel;

import java.io.IOException;
import java.util.List;

public class FetchEpisodeTask extends NetworkTask<Void, Void, List<EpisodeModel>> {


    private LoadEpisodeCommand command;


    @Override
    protected void onPreExecute() {

    }

    @Override
    public List<EpisodeModel> doNetworkAction() throws IOException {
        command = new LoadEpisodeCommand();
        return command.execute();
    }

}
