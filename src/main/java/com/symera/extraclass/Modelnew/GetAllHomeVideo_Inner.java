/*
 * Gson fills one home video record from a JSON object. Each private field is bound to the key
 * named in its @SerializedName, and the getters and setters only read or replace that field.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * adding or renaming a field changes it.
 */
public class GetAllHomeVideo_Inner implements Serializable
{

    /**
     * Every value is held as a String. Gson keeps a JSON number here as its text, and a missing
     * key or JSON null leaves the field null.
     */
    @SerializedName("home_video_id")
    @Expose
    private String homeVideoId;
    @SerializedName("st_id")
    @Expose
    private String stId;
    @SerializedName("st_name")
    @Expose
    private String stName;
    @SerializedName("home_video_name")
    @Expose
    private String homeVideoName;
    /**
     * The annotation, not the Java name, decides which key is read, so renaming the field alone
     * leaves parsing unchanged.
     */
    @SerializedName("home_video_urls")
    @Expose
    private String homeVideoUrls;
    @SerializedName("home_video_status")
    @Expose
    private String homeVideoStatus;

    public String getHomeVideoId() {
        return homeVideoId;
    }

    public void setHomeVideoId(String homeVideoId) {
        this.homeVideoId = homeVideoId;
    }

    public String getStId() {
        return stId;
    }

    public void setStId(String stId) {
        this.stId = stId;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getHomeVideoName() {
        return homeVideoName;
    }

    public void setHomeVideoName(String homeVideoName) {
        this.homeVideoName = homeVideoName;
    }

    public String getHomeVideoUrls() {
        return homeVideoUrls;
    }

    public void setHomeVideoUrls(String homeVideoUrls) {
        this.homeVideoUrls = homeVideoUrls;
    }

    public String getHomeVideoStatus() {
        return homeVideoStatus;
    }

    public void setHomeVideoStatus(String homeVideoStatus) {
        this.homeVideoStatus = homeVideoStatus;
    }

}
