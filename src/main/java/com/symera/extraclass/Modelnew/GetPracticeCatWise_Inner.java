/*
 * Gson fills one practice record, tied to a category, from a JSON object. It has the same shape as
 * the notes record but uses practice keys. Each field is bound to its annotated key, and the
 * accessors only read or replace it.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure, and
 * any field change alters it.
 */
public class GetPracticeCatWise_Inner implements Serializable {
    /**
     * The ids are Strings. A JSON number arrives as its text, so parse them before numeric
     * comparison.
     */
    @SerializedName("practice_id")
    @Expose
    private String practiceId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("practice_name")
    @Expose
    private String practiceName;
    /**
     * The pdf value is stored as given, and a missing key leaves it null.
     */
    @SerializedName("pdf")
    @Expose
    private String pdf;
    /**
     * The lock flag is raw text, not a boolean. Callers compare its string value, and a missing
     * key gives null.
     */
    @SerializedName("lock")
    @Expose
    private String lock;
    @SerializedName("practice_status")
    @Expose
    private String practiceStatus;

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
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

    public String getPracticeName() {
        return practiceName;
    }

    public void setPracticeName(String practiceName) {
        this.practiceName = practiceName;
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

    public String getPracticeStatus() {
        return practiceStatus;
    }

    public void setPracticeStatus(String practiceStatus) {
        this.practiceStatus = practiceStatus;
    }
}
