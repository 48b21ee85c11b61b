/*
 * Gson fills one quiz chapter's id, name and lock from JSON; there are no setters. Being
 * Serializable lets it travel in an Intent extra.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quiz chapter of a quiz category.
 */
public class GetQuizchapterCatWise_Inner implements Serializable {

    @SerializedName("ch_id")
    @Expose
    private String chId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    /**
     * Kept as the raw String the server sends, not as a boolean.
     */
    @SerializedName("lock")
    @Expose
    private String lock;

    public String getChId() {
        return chId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getLock() {
        return lock;
    }
}
