/*
 * Holds eight text values, a date string and a list of POstDetailModel entries for one record. The
 * constructor fills everything at once, and the getters and setters then pass the values and the
 * list reference through unchanged.
 */
package com.symera.extraclass.Model;

import java.util.ArrayList;

public class PostModel {
    String d_id,u_id,name,image,d_msg,d_date,d_like,d_comment;
    String date;
    /**
     * The field initializer creates an empty list, but the only constructor runs after it and
     * always overwrites the field with its argument. A caller that passes null therefore ends up
     * with a null list here.
     */
    ArrayList<POstDetailModel> arrayList =new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public ArrayList<POstDetailModel> getArrayList() {
        return arrayList;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here too.
     */
    public void setArrayList(ArrayList<POstDetailModel> arrayList) {
        this.arrayList = arrayList;
    }

    public PostModel(String d_id, String u_id, String name, String image, String d_msg, String d_date, String d_like, String d_comment,ArrayList<POstDetailModel> arrayList,String date) {
        this.d_id = d_id;
        this.u_id = u_id;
        this.name = name;
        this.image = image;
        this.d_msg = d_msg;
        this.d_date = d_date;
        this.d_like = d_like;
        this.d_comment = d_comment;
        this.arrayList = arrayList;
        this.date = date;
    }

    public String getD_id() {
        return d_id;
    }

    public void setD_id(String d_id) {
        this.d_id = d_id;
    }

    public String getU_id() {
        return u_id;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getD_msg() {
        return d_msg;
    }

    public void setD_msg(String d_msg) {
        this.d_msg = d_msg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getD_date() {
        return d_date;
    }

    public void setD_date(String d_date) {
        this.d_date = d_date;
    }

    public String getD_like() {
        return d_like;
    }

    public void setD_like(String d_like) {
        this.d_like = d_like;
    }

    public String getD_comment() {
        return d_comment;
    }

    public void setD_comment(String d_comment) {
        this.d_comment = d_comment;
    }
}
