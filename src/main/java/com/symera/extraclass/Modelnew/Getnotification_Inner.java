/*
 * Holds one notification as Gson decodes it from the server's JSON: six string fields, each bound
 * to its JSON key by @SerializedName. Gson or the constructor sets them, and after that they are
 * only read back through getters.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification row. Opened rows are kept by id in SavePref.
 */
public class Getnotification_Inner implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * Takes the six values in the same order as the fields. None is checked, so a null passed in
     * stays null and its getter returns null.
     */
    public Getnotification_Inner(String id, String date, String title, String msg, String link, String image) {
        this.id = id;
        this.date = date;
        this.title = title;
        this.msg = msg;
        this.link = link;
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }
}
