/*
 * Holds seven text values for one record, which the constructor assigns together and which are
 * then read or replaced one at a time through getter and setter pairs. No accessor validates,
 * trims or converts, so null and empty strings pass straight through.
 */
package com.symera.extraclass.Model;

public class get_booksolution {
    /**
     * The fields have package access, so other classes in this package can change them directly
     * and bypass the setters.
     */
    String bs_id,st_id,st_name,bs_name,bs_image,bs_link,bs_status;

    /**
     * The seven Strings are stored by position, so a swapped argument compiles but lands in the
     * wrong field.
     */
    public get_booksolution(String bs_id, String st_id, String st_name, String bs_name, String bs_image, String bs_link, String bs_status) {
        this.bs_id = bs_id;
        this.st_id = st_id;
        this.st_name = st_name;
        this.bs_name = bs_name;
        this.bs_image = bs_image;
        this.bs_link = bs_link;
        this.bs_status = bs_status;
    }

    public String getBs_id() {
        return bs_id;
    }

    public void setBs_id(String bs_id) {
        this.bs_id = bs_id;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    public String getSt_name() {
        return st_name;
    }

    public void setSt_name(String st_name) {
        this.st_name = st_name;
    }

    public String getBs_name() {
        return bs_name;
    }

    public void setBs_name(String bs_name) {
        this.bs_name = bs_name;
    }

    public String getBs_image() {
        return bs_image;
    }

    public void setBs_image(String bs_image) {
        this.bs_image = bs_image;
    }

    public String getBs_link() {
        return bs_link;
    }

    public void setBs_link(String bs_link) {
        this.bs_link = bs_link;
    }

    public String getBs_status() {
        return bs_status;
    }

    public void setBs_status(String bs_status) {
        this.bs_status = bs_status;
    }
}
