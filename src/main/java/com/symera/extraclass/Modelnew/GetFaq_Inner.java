/*
 * Gson fills one question-and-answer record from a JSON object. Each field is bound to its
 * annotated key, and the accessors only read or replace it.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 */
public class GetFaq_Inner implements Serializable {
    @SerializedName("fid")
    @Expose
    private String fid;
    /**
     * The question and answer text are stored exactly as received, and a missing key leaves the
     * field null.
     */
    @SerializedName("fque")
    @Expose
    private String fque;
    @SerializedName("fans")
    @Expose
    private String fans;
    /**
     * The status is kept as raw text, and nothing here interprets it.
     */
    @SerializedName("fstatus")
    @Expose
    private String fstatus;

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
}
