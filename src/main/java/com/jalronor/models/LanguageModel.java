package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of assets/translations.json: a language code and its words.
 */
public class LanguageModel implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("words")
    private WordModels wordModel;

    public String getCode() {
        return code;
    }

    public WordModels getWordModel() {
        return wordModel;
    }
}
