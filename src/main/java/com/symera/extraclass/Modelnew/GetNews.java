/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetNews_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetNews implements Serializable {
    private static final long serialVersionUID = 20668266983126856L;
    /**
     * Stays null when the key is absent, so check before use.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetNews_Inner> extraClassApp = null;

    public List<GetNews_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetNews_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }

}
