/*
 * Network task that builds a new LoadVideosCommand on each doNetworkAction call and returns the
 * numbered movie list it produces.
 */
package com.jalronor.net;

import com.jalronor.models.MovieModel;

import java.io.IOException;
import java.util.List;

public class FetchVideosTask extends NetworkTask<Void, Void, List<MovieModel>> {


    private LoadVideosCommand command;


    @Override
    protected void onPreExecute() {

    }

    @Override
    public List<MovieModel> doNetworkAction() throws IOException {
        command = new LoadVideosCommand();
        return command.execute();
    }

}
