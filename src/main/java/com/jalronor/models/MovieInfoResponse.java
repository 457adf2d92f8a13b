/*
 * Gson fills only the "info" object of a movie's details; every other key of the reply is dropped.
 * Each field stays null, or 0.0 for rating, when its key is missing.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Xtream get_vod_info response; only its "info" part is read.
 */
public class MovieInfoResponse implements Serializable {

    @SerializedName("info")
    private Info info;

    /**
     * Returns null when the reply has no "info" object.
     */
    public Info getInfo() {
        return info;
    }

    public static class Info implements Serializable {

        @SerializedName("description")
        private String description;

        @SerializedName("cast")
        private String cast;

        @SerializedName("duration")
        private String duration;

        @SerializedName("director")
        private String director;

        @SerializedName("age")
        private String age;

        @SerializedName("releasedate")
        private String releasedate;

        /**
         * This is the only numeric field here, and it is parsed as a number rather than as text;
         * Gson leaves it at 0.0 when the key is absent.
         */
        @SerializedName("rating")
        private double rating;

        @SerializedName("youtube_trailer")
        private String youtube_trailer;

        public String getDescription() {
            return description;
        }

        public String getCast() {
            return cast;
        }

        public String getDuration() {
            return duration;
        }

        public String getDirector() {
            return director;
        }

        public String getAge() {
            return age;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public double getRating() {
            return rating;
        }

        public String getYoutube_trailer() {
            return youtube_trailer;
        }
    }
}
