/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetAllHomeVideo_Inner records, and Serializable lets the whole result travel by Java
 * serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAllHomeVideo implements Serializable
{

    private static final long serialVersionUID = -4900127943353113284L;
    /**
     * Stays null when the key is absent, so callers check for null before iterating.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetAllHomeVideo_Inner> extraClassApp = null;

    public List<GetAllHomeVideo_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetAllHomeVideo_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }

}
