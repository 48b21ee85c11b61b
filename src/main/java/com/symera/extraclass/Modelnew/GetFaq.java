/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetFaq_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetFaq implements Serializable {

    private static final long serialVersionUID = -8661004310533411500L;
    /**
     * Stays null when the key is absent, so check before use.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetFaq_Inner> extraClassApp = null;

    public List<GetFaq_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetFaq_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
