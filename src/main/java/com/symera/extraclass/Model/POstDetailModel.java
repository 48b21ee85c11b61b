/*
 * Holds seven text values for one record, set by the constructor and then read or replaced one at
 * a time, with accessors that pass values through unchanged. PostModel holds an ArrayList of these
 * objects.
 */
package com.symera.extraclass.Model;

public class POstDetailModel {
    /**
     * cm_date and date are separate fields with separate setters, so updating one never changes
     * the other. Both are plain text, and nothing here parses or formats them.
     */
    String cm_id,u_id1,name1,image1,cm_msg,cm_date,date;

    public String getCm_id() {
        return cm_id;
    }

    public void setCm_id(String cm_id) {
        this.cm_id = cm_id;
    }

    public String getU_id1() {
        return u_id1;
    }

    public void setU_id1(String u_id1) {
        this.u_id1 = u_id1;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getCm_msg() {
        return cm_msg;
    }

    public String getCm_date() {
        return cm_date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCm_date(String cm_date) {
        this.cm_date = cm_date;
    }

    public void setCm_msg(String cm_msg) {
        this.cm_msg = cm_msg;
    }

    public POstDetailModel(String cm_id, String u_id1, String name1, String image1, String cm_msg, String cm_date, String date) {
        this.cm_id = cm_id;
        this.u_id1 = u_id1;
        this.name1 = name1;
        this.image1 = image1;
        this.cm_msg = cm_msg;
        this.cm_date = cm_date;
        this.date = date;
    }
}
