/*
 * Carries the settings reply as Gson fills it: four string fields keyed by their JSON names, with
 * no constructor or setters, so a key missing from the JSON leaves its field null.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The app settings: FAQ and terms as HTML, the paid-access line, and maintenance ("1" = down).
 */
public class Getsetting_Inner implements Serializable {

    @SerializedName("faq")
    @Expose
    private String faq;
    @SerializedName("terms")
    @Expose
    private String terms;
    /**
     * Read from the JSON key validity_msg; the Java name differs from the key.
     */
    @SerializedName("validity_msg")
    @Expose
    private String validityMsg;
    @SerializedName("maintenance")
    @Expose
    private String maintenance;

    public String getFaq() {
        return faq;
    }

    public String getTerms() {
        return terms;
    }

    public String getValidityMsg() {
        return validityMsg;
    }

    public String getMaintenance() {
        return maintenance;
    }
}
