package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One quiz category (subject) of a standard.
 */
public class GetQuizcategoryStandard_Inner implements Serializable {

    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("categoty_name")
    @Expose
    private String categotyName;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;

    public String getCid() {
        return cid;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getCategotyName() {
        return categotyName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
