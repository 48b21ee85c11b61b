/*
 * Gson model for a mobile-number verification response: the EXTRA_CLASS_APP array is read into a
 * list of Mobilenumberverify_Inner entries, and a response without that key leaves the list null.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Mobilenumberverify implements Serializable {
    private final static long serialVersionUID = -8980513801026689969L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<Mobilenumberverify_Inner> extraClassApp = null;

    public List<Mobilenumberverify_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<Mobilenumberverify_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
