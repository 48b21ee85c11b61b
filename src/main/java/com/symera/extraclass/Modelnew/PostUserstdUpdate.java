/*
 * Gson model for the response to a std update: the EXTRA_CLASS_APP array becomes a list of
 * PostUserstdUpdate_Inner entries, and Serializable lets the whole object go into an Intent or
 * Bundle.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PostUserstdUpdate implements Serializable {
    private final static long serialVersionUID = 513777976611766686L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<PostUserstdUpdate_Inner> extraClassApp = null;

    public List<PostUserstdUpdate_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<PostUserstdUpdate_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
