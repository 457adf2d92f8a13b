/*
 * A movie row stored in Realm. It is filled either by Gson from the Xtream list or by fromM3UItem
 * from a parsed M3U entry. Fields marked SerializedName come from the server; url, category_name
 * and the favourite and recent values are set locally and kept with the row. Realm allows a
 * managed row to be changed only inside a write transaction, so the setters must be called there
 * once the row is stored.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;
import com.jalronor.apps.XtreamPlayerAPP;

import io.realm.RealmObject;

import m3u.iptv.parser.M3UItem;

/**
 * A movie (get_vod_streams), stored in Realm. url, category_name, is_favorite, is_recent and
 * recent_mil (seconds) are local.
 */
public class MovieModel extends RealmObject {

    @SerializedName("num")
    private int num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_id")
    private String stream_id;

    @SerializedName("stream_icon")
    private String stream_icon;

    /**
     * Empty rather than null when absent, since Utils.formatRating(String) cannot take null.
     */
    @SerializedName("rating")
    private String rating = "";

    @SerializedName("added")
    private String added;

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("container_extension")
    private String extension;

    private String url;
    private String category_name;
    private boolean is_favorite;
    private boolean is_recent;
    private long recent_mil;

    /**
     * Builds an unmanaged movie from an M3U entry. The stream URL is kept whole as url and is also
     * reduced to a stream_id by EPGChannel.getStreamId. The group title becomes category_name, and
     * category_id is looked up among the app's M3U video items. num, added and extension keep
     * their defaults, and rating stays the empty string from its initialiser.
     */
    public static MovieModel fromM3UItem(M3UItem item) {
        MovieModel movie = new MovieModel();
        movie.name = item.getChannelName();
        movie.stream_id = EPGChannel.getStreamId(item.getStreamURL());
        movie.stream_icon = item.getTvgLogo();
        movie.url = item.getStreamURL();
        movie.category_name = item.getGroupTitle();
        // Reads the app-wide M3U video list at call time, so the id found depends on what
        // XtreamPlayerAPP holds when the item is converted.
        movie.category_id = CategoryModel.getM3UCategoryId(XtreamPlayerAPP.getInstance().getM3UVideosItems(), item);
        return movie;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getRating() {
        return rating;
    }

    public String getExtension() {
        return extension;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory_name() {
        return category_name;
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

    public void setRecent_mil(long recent_mil) {
        this.recent_mil = recent_mil;
    }
}
