package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "info" object of an episode in get_series_info.
 */
public class EpisodeInfoModel implements Serializable {

    @SerializedName("movie_image")
    private String movie_image;

    public String getMovie_image() {
        return movie_image;
    }
}
