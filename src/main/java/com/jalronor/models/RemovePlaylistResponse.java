/*
 * Gson maps the reply's "message" key onto errorMessage; both fields stay null when their keys are
 * absent.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Backend answer to remove_playlist: status "error" carries a message.
 */
public class RemovePlaylistResponse implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
