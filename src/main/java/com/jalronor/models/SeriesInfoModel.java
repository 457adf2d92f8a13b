/*
 * Gson fills backdrop_path from JSON; getBackDropPath returns its first entry, or null when the
 * list is missing or empty.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeriesInfoModel implements Serializable {
    @SerializedName("backdrop_path")
    private List<String> backdrop_path;

    public String getBackDropPath() {
        return backdrop_path != null && backdrop_path.size() > 0 ? backdrop_path.get(0) : null;
    }
}
