/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetCategoryStandard_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCategoryStandard implements Serializable {
    private static final long serialVersionUID = 7468563162344577089L;
    /**
     * Stays null when the key is absent, so callers check for null first.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetCategoryStandard_Inner> extraClassApp = null;

    public List<GetCategoryStandard_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetCategoryStandard_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
