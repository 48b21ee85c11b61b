/*
 * Holds five text values for one record, which the constructor fills together and which are then
 * read or replaced one at a time. The accessors neither validate nor convert, so null and empty
 * strings pass through as given.
 */
package com.symera.extraclass.Model;

public class NCERTModel {
    String ncrt_id,category_id,category_name,ncrt_name,pdf;

    public NCERTModel(String ncrt_id, String category_id, String category_name, String ncrt_name, String pdf) {
        this.ncrt_id = ncrt_id;
        this.category_id = category_id;
        this.category_name = category_name;
        this.ncrt_name = ncrt_name;
        this.pdf = pdf;
    }

    public String getNcrt_id() {
        return ncrt_id;
    }

    public void setNcrt_id(String ncrt_id) {
        this.ncrt_id = ncrt_id;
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

    public String getNcrt_name() {
        return ncrt_name;
    }

    public void setNcrt_name(String ncrt_name) {
        this.ncrt_name = ncrt_name;
    }

    /**
     * pdf is returned exactly as stored. The class does not check that it is non-empty or well
     * formed, so a caller must handle null or blank values itself.
     */
    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }
}
