/*
 * Gson fills one book solution record from a JSON object. Each field is bound to its annotated
 * key, and the accessors only read or replace the field.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any field change alters it.
 */
public class GetBooksolution_Inner implements Serializable {
    /**
     * The id is kept as text. A JSON number arrives as its digits, and compare it as a string or
     * parse it first.
     */
    @SerializedName("bs_id")
    @Expose
    private String bsId;
    @SerializedName("st_id")
    @Expose
    private String stId;
    @SerializedName("st_name")
    @Expose
    private String stName;
    @SerializedName("bs_name")
    @Expose
    private String bsName;
    /**
     * The image and link values are stored as given. A missing key leaves them null, so check
     * before loading.
     */
    @SerializedName("bs_image")
    @Expose
    private String bsImage;
    @SerializedName("bs_link")
    @Expose
    private String bsLink;
    @SerializedName("bs_status")
    @Expose
    private String bsStatus;

    public String getBsId() {
        return bsId;
    }

    public void setBsId(String bsId) {
        this.bsId = bsId;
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

    public String getBsName() {
        return bsName;
    }

    public void setBsName(String bsName) {
        this.bsName = bsName;
    }

    public String getBsImage() {
        return bsImage;
    }

    public void setBsImage(String bsImage) {
        this.bsImage = bsImage;
    }

    public String getBsLink() {
        return bsLink;
    }

    public void setBsLink(String bsLink) {
        this.bsLink = bsLink;
    }

    public String getBsStatus() {
        return bsStatus;
    }

    public void setBsStatus(String bsStatus) {
        this.bsStatus = bsStatus;
    }
}
