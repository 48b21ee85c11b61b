/*
 * Gson model for a user-profile response: the JSON array under EXTRA_CLASS_APP is read into a list
 * of Getuserprofile_Inner entries, which stays null when the key is absent.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Getuserprofile implements Serializable {
    private final static long serialVersionUID = 4801883319798663521L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<Getuserprofile_Inner> extraClassApp = null;

    public List<Getuserprofile_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<Getuserprofile_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
