/*
 * Holds one record made of an int sr_id and thirteen text values. The record can be filled all at
 * once through the full constructor, or left empty by the no-argument constructor and set later
 * through setters. Getters and setters store and return values unchanged, with no parsing or
 * validation.
 */
package com.symera.extraclass.Model;

public class VideoChapterModel {
    /**
     * sr_id is the only numeric field. It stays at 0 when the no-argument constructor is used and
     * the setter is never called.
     */
    int sr_id;
    /**
     * total_video_count and video_watched are kept as text, so callers that compare or add them
     * must parse them and handle non-numeric or null values themselves. v_purchased and lock are
     * likewise plain Strings that nothing here interprets.
     */
    String video_id,category_id,category_name,chapter_id,chapter_name,video_name,video_urls,video_image,video_image_thumb,v_purchased,total_video_count,video_watched,lock;

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    /**
     * Leaves every String field null and sr_id at 0. Any code reading a getter after this
     * constructor must expect null until the matching setter has been called, and every field has
     * a setter for this.
     */
    public VideoChapterModel() {
    }

    public String getV_purchased() {
        return v_purchased;
    }

    public void setV_purchased(String v_purchased) {
        this.v_purchased = v_purchased;
    }

    public String getTotal_video_count() {
        return total_video_count;
    }

    public void setTotal_video_count(String total_video_count) {
        this.total_video_count = total_video_count;
    }

    public String getVideo_watched() {
        return video_watched;
    }

    public void setVideo_watched(String video_watched) {
        this.video_watched = video_watched;
    }

    public int getSr_id() {
        return sr_id;
    }

    public void setSr_id(int sr_id) {
        this.sr_id = sr_id;
    }

    /**
     * Takes fourteen arguments in field order, thirteen of them Strings. Because those thirteen
     * share one type, swapping two of them compiles without complaint and stores the values in the
     * wrong fields, while sr_id alone is checked by type.
     */
    public VideoChapterModel(int sr_id, String video_id, String category_id, String category_name, String chapter_id, String chapter_name, String video_name, String video_urls, String video_image, String video_image_thumb, String v_purchased, String total_video_count, String video_watched,String lock) {
        this.sr_id = sr_id;
        this.video_id = video_id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.chapter_id = chapter_id;
        this.chapter_name = chapter_name;
        this.video_name = video_name;
        this.video_urls = video_urls;
        this.video_image = video_image;
        this.video_image_thumb = video_image_thumb;
        this.v_purchased = v_purchased;
        this.total_video_count = total_video_count;
        this.video_watched = video_watched;
        this.lock = lock;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_urls() {
        return video_urls;
    }

    public void setVideo_urls(String video_urls) {
        this.video_urls = video_urls;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getVideo_image_thumb() {
        return video_image_thumb;
    }

    public void setVideo_image_thumb(String video_image_thumb) {
        this.video_image_thumb = video_image_thumb;
    }
}
