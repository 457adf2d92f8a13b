package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A season of a series: from the "seasons" list of get_series_info, or built from episodes.
 * episodeModels, total and category_name are local.
 */
public class SeasonModel implements Serializable {

    @SerializedName("season_number")
    private String season_number;

    @SerializedName("name")
    private String name;

    @SerializedName("cover")
    private String icon;

    private String category_name;
    private List<EpisodeModel> episodeModels;
    private int total;

    public SeasonModel() {
    }

    /**
     * A season known only by its key in "episodes", which is also its name.
     */
    public SeasonModel(String season_number) {
        this.season_number = season_number;
        this.name = season_number;
    }

    public String getSeason_number() {
        return season_number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<EpisodeModel> getEpisodeModels() {
        return episodeModels;
    }

    public void setEpisodeModels(List<EpisodeModel> episodeModels) {
        this.episodeModels = episodeModels;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
