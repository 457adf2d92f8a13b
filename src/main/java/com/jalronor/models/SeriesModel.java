/*
 * A series row stored in Realm and filled by Gson from the Xtream list. The "cover" key is stored
 * as stream_icon and "youtube_trailer" as youtube. Only name, stream_icon, category_name and the
 * favourite and recent flags have setters here, so plot, cast, director and rating keep what Gson
 * parsed. A managed Realm row can be changed only inside a write transaction.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A series (get_series), stored in Realm. In M3U mode it is built from episodes and has only
 * name, category_name and stream_icon. category_name, is_favorite and is_recent are local.
 */
public class SeriesModel extends RealmObject {

    @SerializedName("num")
    private int num;

    @SerializedName("name")
    private String name;

    @SerializedName("series_id")
    private String series_id;

    @SerializedName("cover")
    private String stream_icon;

    @SerializedName("plot")
    private String plot;

    @SerializedName("cast")
    private String cast;

    @SerializedName("director")
    private String director;

    /**
     * Kept as a float, while MovieModel keeps its rating as text; Gson leaves it at 0 when the key
     * is absent.
     */
    @SerializedName("rating")
    private float rating;

    /**
     * The key is camel case, unlike the snake-case keys around it. Gson matches it exactly, so a
     * differently spelled release key would leave this field null.
     */
    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("youtube_trailer")
    private String youtube;

    @SerializedName("category_id")
    private String category_id;

    private String category_name;
    private boolean is_favorite;
    private boolean is_recent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public String getCast() {
        return cast;
    }

    public String getDirector() {
        return director;
    }

    public float getRating() {
        return rating;
    }

    public String getYoutube() {
        return youtube;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }
}
