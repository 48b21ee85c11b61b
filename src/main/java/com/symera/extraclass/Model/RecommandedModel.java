/*
 * Holds three text values for one record, which the constructor sets together and which are then
 * read or replaced one at a time. No accessor validates or converts its value, so null or empty
 * strings come back exactly as stored.
 */
package com.symera.extraclass.Model;

public class RecommandedModel {
    String home_video_id,home_video_name,home_video_urls;

    public RecommandedModel(String home_video_id, String home_video_name, String home_video_urls) {
        this.home_video_id = home_video_id;
        this.home_video_name = home_video_name;
        this.home_video_urls = home_video_urls;
    }

    public String getHome_video_id() {
        return home_video_id;
    }

    public void setHome_video_id(String home_video_id) {
        this.home_video_id = home_video_id;
    }

    public String getHome_video_name() {
        return home_video_name;
    }

    public void setHome_video_name(String home_video_name) {
        this.home_video_name = home_video_name;
    }

    /**
     * Returns the single home_video_urls string exactly as stored, without splitting it into
     * parts.
     */
    public String getHome_video_urls() {
        return home_video_urls;
    }

    public void setHome_video_urls(String home_video_urls) {
        this.home_video_urls = home_video_urls;
    }
}
