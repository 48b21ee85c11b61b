/*
 * Holds five text values for one record, set by the constructor and exposed through getter and
 * setter pairs that store and return values unchanged. Because it is Serializable and has only
 * String fields, instances can go through standard Java serialization.
 */
package com.symera.extraclass.Model;

import java.io.Serializable;

public class FAQModel implements Serializable {

    String fid,fque,fans,fstatus,fopen;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFque() {
        return fque;
    }

    public void setFque(String fque) {
        this.fque = fque;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFstatus() {
        return fstatus;
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    public String getFopen() {
        return fopen;
    }

    public void setFopen(String fopen) {
        this.fopen = fopen;
    }

    /**
     * The five strings are stored in parameter order, with no null or format checks.
     */
    public FAQModel(String fid, String fque, String fans, String fstatus, String fopen) {
        this.fid = fid;
        this.fque = fque;
        this.fans = fans;
        this.fstatus = fstatus;
        this.fopen = fopen;
    }
}
