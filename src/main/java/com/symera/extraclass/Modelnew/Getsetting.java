/*
 * Gson model for a settings response: the EXTRA_CLASS_APP array becomes a list of Getsetting_Inner
 * entries, and it is Serializable so a whole instance can travel in an Intent or Bundle.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Getsetting implements Serializable {
    private final static long serialVersionUID = 9099165411185723459L;
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<Getsetting_Inner> extraClassApp = null;

    public List<Getsetting_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<Getsetting_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
