/*
 * Converts each M3U series item held by the application into an EpisodeModel. Items for which
 * fromM3UItem returns null are dropped. The rest keep source order and, unlike channels and
 * videos, get no numbers.
 */
package com.jalronor.net;

import com.jalronor.apps.XtreamPlayerAPP;
import com.jalronor.models.EpisodeModel;

import java.io.IOException;
import java.util.ArrayList;

import m3u.iptv.parser.M3UItem;

public class LoadEpisodeCommand {


  public LoadEpisodeCommand() {

  }


  public ArrayList<EpisodeModel> execute() throws IOException {

    XtreamPlayerAPP mApp = XtreamPlayerAPP.getInstance();
    ArrayList<EpisodeModel> episodeModels = new ArrayList<>();


    for (M3UItem item : mApp.getM3USeriesItems()) {
      EpisodeModel episodeModel = EpisodeModel.fromM3UItem(item);
      if (episodeModel != null) {
        episodeModels.add(episodeModel);

      }
    }
    return episodeModels;
  }
}
