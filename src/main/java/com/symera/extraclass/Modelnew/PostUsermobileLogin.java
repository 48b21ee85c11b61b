/*
 * Gson model for a mobile login response: the JSON array under EXTRA_CLASS_APP fills a list of
 * PostUsermobileLogin_Inner entries, and a missing key leaves that list null.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostUsermobileLogin implements Serializable {
    private final static long serialVersionUID = 2497027691119711103L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<PostUsermobileLogin_Inner> extraClassApp = null;

    public List<PostUsermobileLogin_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<PostUsermobileLogin_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
