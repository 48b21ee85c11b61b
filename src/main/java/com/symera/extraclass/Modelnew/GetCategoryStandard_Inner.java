/*
 * Gson fills one category record from a JSON object. It pairs the category with the standard it
 * belongs to and carries image and description text for each. Every field is bound to its
 * annotated key, and the accessors only read or replace it.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any field change alters it.
 */
public class GetCategoryStandard_Inner implements Serializable {
    /**
     * The ids are held as Strings. Gson stores a JSON number as its text, so parse them before
     * doing arithmetic or numeric comparison.
     */
    @SerializedName("cid")
    @Expose
    private String cid;
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("standard_name")
    @Expose
    private String standardName;
    /**
     * The JSON key is matched exactly, so this spelling must stay the same as the payload's. The
     * Java name can change freely because only the annotation governs parsing.
     */
    @SerializedName("categoty_name")
    @Expose
    private String categotyName;
    /**
     * The full image and its thumbnail are separate keys, and either may be null independently
     * when the payload omits it.
     */
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    @SerializedName("category_image_thumb")
    @Expose
    private String categoryImageThumb;
    /**
     * The note and ebook image and description fields come in parallel pairs. Each is read
     * independently, and any may be null.
     */
    @SerializedName("image_note")
    @Expose
    private String imageNote;
    @SerializedName("image_ebook")
    @Expose
    private String imageEbook;
    @SerializedName("desc_note")
    @Expose
    private String descNote;
    @SerializedName("desc_ebook")
    @Expose
    private String descEbook;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getCategotyName() {
        return categotyName;
    }

    public void setCategotyName(String categotyName) {
        this.categotyName = categotyName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public String getCategoryImageThumb() {
        return categoryImageThumb;
    }

    public void setCategoryImageThumb(String categoryImageThumb) {
        this.categoryImageThumb = categoryImageThumb;
    }

    public String getImageNote() {
        return imageNote;
    }

    public void setImageNote(String imageNote) {
        this.imageNote = imageNote;
    }

    public String getImageEbook() {
        return imageEbook;
    }

    public void setImageEbook(String imageEbook) {
        this.imageEbook = imageEbook;
    }

    public String getDescNote() {
        return descNote;
    }

    public void setDescNote(String descNote) {
        this.descNote = descNote;
    }

    public String getDescEbook() {
        return descEbook;
    }

    public void setDescEbook(String descEbook) {
        this.descEbook = descEbook;
    }
}
