/*
 * Holds five text values for one record, which the constructor assigns together and which are then
 * read or replaced one at a time through getter and setter pairs, with no validation or
 * conversion.
 */
package com.symera.extraclass.Model;

public class NewsModel {
    /**
     * n_status is kept as a String, so any check on it is a text comparison that the caller makes.
     */
    String n_id,n_name,n_link,n_image,n_status;

    public NewsModel(String n_id, String n_name, String n_link, String n_image, String n_status) {
        this.n_id = n_id;
        this.n_name = n_name;
        this.n_link = n_link;
        this.n_image = n_image;
        this.n_status = n_status;
    }

    public String getN_image() {
        return n_image;
    }

    public void setN_image(String n_image) {
        this.n_image = n_image;
    }

    public String getN_id() {
        return n_id;
    }

    public void setN_id(String n_id) {
        this.n_id = n_id;
    }

    public String getN_name() {
        return n_name;
    }

    public void setN_name(String n_name) {
        this.n_name = n_name;
    }

    public String getN_link() {
        return n_link;
    }

    public void setN_link(String n_link) {
        this.n_link = n_link;
    }

    public String getN_status() {
        return n_status;
    }

    public void setN_status(String n_status) {
        this.n_status = n_status;
    }
}
