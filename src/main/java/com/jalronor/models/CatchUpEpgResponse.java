/*
 * Holds a list of catch-up EPG entries. The list starts empty, so the getter returns an empty list
 * unless the setter replaces it. toString includes the list's own text.
 */
package com.jalronor.models;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CatchUpEpgResponse implements Serializable {

    List<CatchUpEpg> epg_listings = new ArrayList<>();

    @NonNull
    @Override
    public String toString() {
        return "CatchUpEpgResponse{" +
                "epg_listings=" + epg_listings +
                '}';
    }

    public List<CatchUpEpg> getEpg_listings() {
        return epg_listings;
    }

    public void setEpg_listings(List<CatchUpEpg> epg_listings) {
        this.epg_listings = epg_listings;
    }
}
