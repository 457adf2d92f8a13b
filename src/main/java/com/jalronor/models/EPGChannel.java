/*
 * Live channel stored in Realm. Gson fills it from the server's JSON names, or fromM3UItem builds
 * it from a playlist entry. In M3U mode the url and category name come straight from the entry,
 * while the category id comes from CategoryModel's numbering of the app's whole M3U channel list,
 * so channels of the same group share one id.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;
import com.jalronor.apps.XtreamPlayerAPP;

import io.realm.RealmObject;

import m3u.iptv.parser.M3UItem;

/**
 * A live channel (get_live_streams), stored in Realm. is_favorite, is_recent, url and
 * category_name are local; custom_sid is overwritten locally with a favourite category id.
 */
public class EPGChannel extends RealmObject {

    @SerializedName("num")
    private int num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_id")
    private String stream_id;

    @SerializedName("stream_icon")
    private String stream_icon;

    /**
     * Holds the EPG channel id, not the stream id.
     */
    @SerializedName("epg_channel_id")
    private String id;

    @SerializedName("added")
    private String added;

    @SerializedName("category_id")
    private String category_id;

    @SerializedName("custom_sid")
    private String custom_sid;

    @SerializedName("tv_archive")
    private String tv_archive;

    private boolean is_favorite;
    private boolean is_recent;
    private String url;
    private String category_name;

    /**
     * Builds a channel from an M3U entry. The stream id is the last part of the URL path without
     * its extension, as in Xtream URLs like ".../live/u/p/123.ts".
     */
    public static EPGChannel fromM3UItem(M3UItem item) {
        EPGChannel channel = new EPGChannel();
        channel.name = item.getChannelName();
        channel.stream_id = getStreamId(item.getStreamURL());
        channel.stream_icon = item.getTvgLogo();
        channel.id = item.getTvgId();
        channel.url = item.getStreamURL();
        channel.category_name = item.getGroupTitle();
        // The numbering is rebuilt only when the list instance changes, so calls for each item of
        // the same list reuse it.
        channel.category_id = CategoryModel.getM3UCategoryId(XtreamPlayerAPP.getInstance().getM3UChannelsItems(), item);
        return channel;
    }

    static String getStreamId(String url) {
        String file = url.replaceAll("[?#].*$", "");
        file = file.substring(file.lastIndexOf('/') + 1);
        // lastIndexOf keeps inner dots: "a.b.ts" gives "a.b". A name without a dot is returned
        // whole.
        return file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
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

    public String getId() {
        return id;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean isIs_recent() {
        return is_recent;
    }

    public void setIs_recent(boolean is_recent) {
        this.is_recent = is_recent;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory_name() {
        return category_name;
    }
}
