/*
 * Converts the application's M3U video items into MovieModel objects and drops any item for which
 * fromM3UItem returns null.
 */
package com.jalronor.net;

import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.models.MovieModel;

import java.io.IOException;
import java.util.ArrayList;

import m3u.iptv.parser.M3UItem;

public class LoadVideosCommand {


  public LoadVideosCommand() {

  }


  public ArrayList<MovieModel> execute() throws IOException {

    XtreamPlayerAPP mApp = XtreamPlayerAPP.getInstance();
    ArrayList<MovieModel> movieModels = new ArrayList<>();
    int num = 0;
    for (M3UItem item : mApp.getM3UVideosItems()) {
      MovieModel movieModel = MovieModel.fromM3UItem(item);
      if (movieModel != null) {
        // Only kept items are counted, so numbering has no gaps: if the second of three items is
        // dropped, the other two get 1 and 2.
        num++;
        movieModel.setNum(num);
        movieModels.add(movieModel);
      }
    }
    return movieModels;
  }
}
