/*
 * Gson fills this wrapper from a JSON object that carries a top-level "count" value beside its
 * "EXTRA_CLASS_APP" array of Getnotification_Inner records. The two are read independently, and
 * Serializable lets the result pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Getnotification implements Serializable {

    private static final long serialVersionUID = 5970979273594612645L;
    /**
     * The count is kept as text. A JSON number arrives as its digits, so parse it before
     * arithmetic, and expect null if the key is absent.
     */
    @SerializedName("count")
    @Expose
    private String count;
    /**
     * Stays null when the key is absent. Nothing here ties the list's size to the count.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<Getnotification_Inner> extraClassApp = null;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Getnotification_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<Getnotification_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
