/*
 * Gson fills these fields from the JSON keys named in the annotations; there are no setters. Being
 * Serializable lets VideoChapterActivity receive it as the "chaptermodel" Intent extra and read
 * the chapter's id, name and count.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video chapter of a category; count is the number of its videos.
 */
public class GetChapterCatWise_Inner implements Serializable {

    /**
     * Sent as the id in the request for this chapter's videos.
     */
    @SerializedName("ch_id")
    @Expose
    private String chId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("lock")
    @Expose
    private String lock;
    /**
     * A String, copied unchanged into each video row that VideoChapterActivity stores.
     */
    @SerializedName("count")
    @Expose
    private String count;

    public String getChId() {
        return chId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getTitle() {
        return title;
    }

    public String getLock() {
        return lock;
    }

    public String getCount() {
        return count;
    }
}
