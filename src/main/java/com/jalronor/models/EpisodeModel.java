package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import m3u.iptv.parser.M3UItem;

/**
 * An episode: from get_series_info in Xtream mode (kept in preferences), or from an M3U entry
 * (stored in Realm and grouped by series_name and season_name).
 */
public class EpisodeModel extends RealmObject {

    /**
     * "Name S01 E02", "Name S1E2" and the like: series name, season number.
     */
    private static final Pattern SEASON = Pattern.compile("^(.*?)[\\s._-]*[Ss](\\d{1,4})\\s*[Ee]\\d+");

    @SerializedName("id")
    private String stream_id;

    @SerializedName("title")
    private String title;

    @SerializedName("container_extension")
    private String container_extension;

    private EpisodeInfoModel episodeInfoModel;
    private String series_name;
    private String season_name;
    private String category_name;
    private String stream_icon;
    private String url;

    /**
     * The series and season come from an "S<season> E<episode>" mark in the title, the season
     * as a plain number ("S01" gives "1"). A title without the mark is its own series with
     * season "1".
     */
    public static EpisodeModel fromM3UItem(M3UItem item) {
        EpisodeModel episode = new EpisodeModel();
        episode.title = item.getChannelName();
        episode.series_name = episode.title;
        episode.season_name = "1";
        if (episode.title != null) {
            Matcher matcher = SEASON.matcher(episode.title);
            if (matcher.find()) {
                episode.series_name = matcher.group(1).trim();
                episode.season_name = String.valueOf(Integer.parseInt(matcher.group(2)));
            }
        }
        episode.category_name = item.getGroupTitle();
        episode.stream_icon = item.getTvgLogo();
        episode.url = item.getStreamURL();
        return episode;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContainer_extension() {
        return container_extension;
    }

    public EpisodeInfoModel getEpisodeInfoModel() {
        return episodeInfoModel;
    }

    public void setEpisodeInfoModel(EpisodeInfoModel episodeInfoModel) {
        this.episodeInfoModel = episodeInfoModel;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSeason_name() {
        return season_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getUrl() {
        return url;
    }
}
