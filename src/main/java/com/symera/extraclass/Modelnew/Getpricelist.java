/*
 * Gson model for a price-list response: the JSON array under EXTRA_CLASS_APP is read into a list
 * of Getpricelist_Inner entries, and the list stays null when that key is missing from the JSON.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Getpricelist implements Serializable {
    private final static long serialVersionUID = 6432248202259652003L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<Getpricelist_Inner> extraClassApp = null;

    public List<Getpricelist_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<Getpricelist_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
