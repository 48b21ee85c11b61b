/*
 * Gson model for a mobile registration response: the JSON array under EXTRA_CLASS_APP is read into
 * a list of UsermobileRegister_Inner entries, which stays null when the key is absent.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UsermobileRegister implements Serializable {
    private final static long serialVersionUID = -1264254998907412578L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<UsermobileRegister_Inner> extraClassApp = null;

    public List<UsermobileRegister_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<UsermobileRegister_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
