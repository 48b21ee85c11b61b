/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetBooksolution_Inner records, and Serializable lets the result travel by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBooksolution implements Serializable {
    private static final long serialVersionUID = 678417768705052039L;
    /**
     * Stays null when the key is absent, so callers check for null first.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetBooksolution_Inner> extraClassApp = null;

    public List<GetBooksolution_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetBooksolution_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
