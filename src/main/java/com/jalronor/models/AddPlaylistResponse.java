/*
 * Gson model of the reply to adding a playlist. It holds a status string and a playlist id read
 * from the JSON key "id".
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddPlaylistResponse implements Serializable {


    @SerializedName("status")
    private String status;

    @SerializedName("id")
    private String id;


    public String getStatus() {
        return status;
    }

    public String getPlaylistId() {
        return id;
    }
}
