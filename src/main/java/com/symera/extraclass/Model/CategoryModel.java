/*
 * Holds one record of ten text values that the constructor sets together and that are then read or
 * replaced one at a time through matching getter and setter pairs. No accessor checks, trims or
 * converts its value, so a null or empty string passed in comes back unchanged. The fields have
 * package access, so other classes in this package can read or write them without going through
 * the accessors.
 */
package com.symera.extraclass.Model;

public class CategoryModel {
    /**
     * All ten fields are plain String references and none is final, so any of them may change
     * after construction through its setter.
     */
    String cid,standard_id,standard_name,categoty_name,category_image,category_image_thumb,image_note,image_ebook,desc_note,desc_ebook;

    /**
     * The ten strings are stored in the same order as the field declaration. Every parameter has
     * the same type, so swapping two arguments still compiles but silently stores both values in
     * the wrong fields.
     */
    public CategoryModel(String cid, String standard_id, String standard_name, String categoty_name, String category_image, String category_image_thumb, String image_note, String image_ebook, String desc_note, String desc_ebook) {
        this.cid = cid;
        this.standard_id = standard_id;
        this.standard_name = standard_name;
        this.categoty_name = categoty_name;
        this.category_image = category_image;
        this.category_image_thumb = category_image_thumb;
        this.image_note = image_note;
        this.image_ebook = image_ebook;
        this.desc_note = desc_note;
        this.desc_ebook = desc_ebook;
    }

    public String getImage_note() {
        return image_note;
    }

    public void setImage_note(String image_note) {
        this.image_note = image_note;
    }

    public String getImage_ebook() {
        return image_ebook;
    }

    public void setImage_ebook(String image_ebook) {
        this.image_ebook = image_ebook;
    }

    public String getDesc_note() {
        return desc_note;
    }

    public void setDesc_note(String desc_note) {
        this.desc_note = desc_note;
    }

    public String getDesc_ebook() {
        return desc_ebook;
    }

    public void setDesc_ebook(String desc_ebook) {
        this.desc_ebook = desc_ebook;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getStandard_id() {
        return standard_id;
    }

    public void setStandard_id(String standard_id) {
        this.standard_id = standard_id;
    }

    public String getStandard_name() {
        return standard_name;
    }

    public void setStandard_name(String standard_name) {
        this.standard_name = standard_name;
    }

    public String getCategoty_name() {
        return categoty_name;
    }

    public void setCategoty_name(String categoty_name) {
        this.categoty_name = categoty_name;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public String getCategory_image_thumb() {
        return category_image_thumb;
    }

    public void setCategory_image_thumb(String category_image_thumb) {
        this.category_image_thumb = category_image_thumb;
    }
}
