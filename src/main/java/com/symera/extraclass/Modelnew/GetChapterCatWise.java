/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetChapterCatWise_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetChapterCatWise implements Serializable {
    private static final long serialVersionUID = -34848595414399959L;
    /**
     * Stays null when the key is absent, so callers check for null before iterating.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetChapterCatWise_Inner> extraClassApp = null;

    public List<GetChapterCatWise_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetChapterCatWise_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
