/*
 * Stores nine text values for one record, which the constructor sets together and which are then
 * read or changed singly through getter and setter pairs that pass values through unchanged. The
 * class implements Serializable, so instances can be written out with standard Java serialization,
 * and this works because every field is a String. No serialVersionUID is declared, so the runtime
 * derives one from the class structure, and adding, removing or retyping a field makes earlier
 * serialized forms unreadable.
 */
package com.symera.extraclass.Model;

import java.io.Serializable;

public class ChapterModel implements Serializable {
    /**
     * count is kept as text, so a caller that needs a number must parse it itself. Nothing here
     * checks that it holds digits or is non-null.
     */
    String ch_id,category_id,category_name,chapter_name,chapter_image,chapter_image_thumb,count,title,lock;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * All nine parameters are Strings stored by position. Swapping two arguments compiles without
     * error but puts the values in the wrong fields.
     */
    public ChapterModel(String ch_id, String category_id, String category_name, String chapter_name, String chapter_image, String chapter_image_thumb, String count, String title,String lock) {
        this.ch_id = ch_id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.chapter_name = chapter_name;
        this.chapter_image = chapter_image;
        this.chapter_image_thumb = chapter_image_thumb;
        this.count = count;
        this.title = title;
        this.lock = lock;
    }

    public String getCh_id() {
        return ch_id;
    }

    public void setCh_id(String ch_id) {
        this.ch_id = ch_id;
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

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_image() {
        return chapter_image;
    }

    public void setChapter_image(String chapter_image) {
        this.chapter_image = chapter_image;
    }

    public String getChapter_image_thumb() {
        return chapter_image_thumb;
    }

    public void setChapter_image_thumb(String chapter_image_thumb) {
        this.chapter_image_thumb = chapter_image_thumb;
    }
}
