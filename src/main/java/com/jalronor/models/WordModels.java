/*
 * Gson fills each label from the key of the same name in one language's "words" object. A key
 * missing from translations.json leaves its label null. The labels cover catch-up and the list's
 * sort and order choices.
 */
package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Translated labels of one language (the "words" of a translations.json entry).
 */
public class WordModels implements Serializable {

    @SerializedName("catch_up")
    private String catch_up;

    @SerializedName("order_by_number")
    private String order_by_number;

    @SerializedName("order_by_rating")
    private String order_by_rating;

    @SerializedName("order_by_added")
    private String order_by_added;

    /**
     * sort_a_z and sort_z_a name the two alphabetical directions, while the three order_by labels
     * name the sort keys.
     */
    @SerializedName("sort_a_z")
    private String sort_a_z;

    @SerializedName("sort_z_a")
    private String sort_z_a;

    public String getCatch_up() {
        return catch_up;
    }

    public String getOrder_by_number() {
        return order_by_number;
    }

    public String getOrder_by_rating() {
        return order_by_rating;
    }

    public String getOrder_by_added() {
        return order_by_added;
    }

    public String getSort_a_z() {
        return sort_a_z;
    }

    public String getSort_z_a() {
        return sort_z_a;
    }
}
