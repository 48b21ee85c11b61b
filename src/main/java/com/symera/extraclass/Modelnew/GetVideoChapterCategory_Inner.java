/*
 * Gson fills one video row, every field a String, from the keys named in the annotations.
 * VideoChapterActivity copies every field into a VideoChapterModel, uses videoId to decide whether
 * a local row already exists, and plays the first video's videoUrls.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a chapter; video_urls holds the YouTube video id.
 */
public class GetVideoChapterCategory_Inner implements Serializable {

    /**
     * Used as the key that stops the same video from being inserted twice into local storage.
     */
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("video_name")
    @Expose
    private String videoName;
    /**
     * Passed straight to YouTubePlayerView.loadVideo, so it must be a bare YouTube id.
     */
    @SerializedName("video_urls")
    @Expose
    private String videoUrls;
    @SerializedName("video_image")
    @Expose
    private String videoImage;
    /**
     * Copied into the local row next to videoImage.
     */
    @SerializedName("video_image_thumb")
    @Expose
    private String videoImageThumb;
    /**
     * The last value passed to the VideoChapterModel constructor, unchanged from the server.
     */
    @SerializedName("lock")
    @Expose
    private String lock;

    public String getVideoId() {
        return videoId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUrls() {
        return videoUrls;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoImageThumb() {
        return videoImageThumb;
    }

    public String getLock() {
        return lock;
    }
}
