/*
 * Gson fills one notes record, tied to a category, from a JSON object. Each field is bound to its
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
public class GetNotesCatWise_Inner implements Serializable {
    /**
     * The ids are Strings. A JSON number arrives as its text, so parse them before numeric use.
     */
    @SerializedName("notes_id")
    @Expose
    private String notesId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("notes_name")
    @Expose
    private String notesName;
    /**
     * The pdf value is stored as given. A missing key leaves it null, so check before opening.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;
    /**
     * The lock flag is raw text, not a boolean. Any JSON value lands here as a string, so callers
     * compare its text.
     */
    @SerializedName("lock")
    @Expose
    private String lock;
    @SerializedName("notes_status")
    @Expose
    private String notesStatus;

    public String getNotesId() {
        return notesId;
    }

    public void setNotesId(String notesId) {
        this.notesId = notesId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getNotesName() {
        return notesName;
    }

    public void setNotesName(String notesName) {
        this.notesName = notesName;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getNotesStatus() {
        return notesStatus;
    }

    public void setNotesStatus(String notesStatus) {
        this.notesStatus = notesStatus;
    }
}
