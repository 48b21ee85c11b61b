/*
 * Gson fills one standard record from a JSON object. Each field is bound to its annotated key, and
 * the accessors only read or replace it.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure.
 */
public class GetStandard_Inner implements Serializable {

    /**
     * Every value is a String. A JSON number arrives as its text, and a missing key or JSON null
     * leaves the field null.
     */
    @SerializedName("standard_id")
    @Expose
    private String standardId;
    @SerializedName("standard_name")
    @Expose
    private String standardName;
    @SerializedName("standard_wing")
    @Expose
    private String standardWing;
    /**
     * The status is raw text, and nothing here interprets it.
     */
    @SerializedName("standard_status")
    @Expose
    private String standardStatus;

    public String getStandardId() {
        return standardId;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public String getStandardName() {
        return standardName;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public String getStandardWing() {
        return standardWing;
    }

    public void setStandardWing(String standardWing) {
        this.standardWing = standardWing;
    }

    public String getStandardStatus() {
        return standardStatus;
    }

    public void setStandardStatus(String standardStatus) {
        this.standardStatus = standardStatus;
    }
}
