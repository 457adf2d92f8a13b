/*
 * Gson model of app and device details: version code and apk url, a list of playlist urls,
 * registration, trial and expiry state, and a device key. Integer flags from the JSON are either
 * returned as they are or turned into booleans by their getters.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppInfoModel implements Serializable {


    @SerializedName("android_version_code")
    private String androidVersionCode;

    @SerializedName("apk_url")
    private String apkUrl;


    @SerializedName("urls")
    private List<UrlModel> urlList;

    @SerializedName("mac_registered")
    private boolean macRegistered;

    @SerializedName("expire_date")
    private String expiredDate;

    @SerializedName("is_trial")
    private int is_trial;
   @SerializedName("has_own_playlist")
    private int has_own_playlist;

    @SerializedName("device_key")
    private String device_key;


    /**
     * Returns a new empty list when the JSON had no "urls", so callers can loop without a null
     * check. Items added to that empty list are not kept.
     */
    public List<UrlModel> getUrlList() {
        return urlList == null ? new ArrayList<>() : urlList;
    }

    public void setUrlList(List<UrlModel> urlList) {
        this.urlList = urlList;
    }


    /**
     * Returned as the raw int, unlike has_own_playlist, which its getter turns into a boolean.
     */
    public int getIs_trial() {
        return is_trial;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    /**
     * Only the value 1 counts as true. So 0, 2, or a missing key (left at 0) all give false.
     */
    public boolean getHas_own_playlist() {
        return this.has_own_playlist== 1;
    }

    public String getDevice_key() {
        return device_key;
    }

    /**
     * A single playlist entry. The JSON keys "playlist_name" and "id" map to name and the list id.
     */
    public static class UrlModel implements Serializable {

        @SerializedName("playlist_name")
        private String name;

        @SerializedName("url")
        private String url;

        @SerializedName("id")
        private String id;

        public UrlModel() {

        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getListId() {
            return this.id;
        }

        /**
         * Unlike the other setters, returns the id it has just stored.
         */
        public String setListId(String id) {
            this.id = id;
            return this.id;
        }

    }
}
