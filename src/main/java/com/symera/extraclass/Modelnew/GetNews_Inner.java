/*
 * Gson fills the three news fields from their JSON keys; with no setters, only deserialization
 * sets them. Being Serializable lets a row travel in an Intent extra.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One news row.
 */
public class GetNews_Inner implements Serializable {

    /**
     * Any key missing from the JSON leaves its field null.
     */
    @SerializedName("n_name")
    @Expose
    private String nName;
    @SerializedName("n_link")
    @Expose
    private String nLink;
    @SerializedName("n_image")
    @Expose
    private String nImage;

    public String getnName() {
        return nName;
    }

    public String getnLink() {
        return nLink;
    }

    public String getnImage() {
        return nImage;
    }
}
