/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * GetVideoChapterCategory_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetVideoChapterCategory implements Serializable {
    private static final long serialVersionUID = -5042011801066770973L;
    /**
     * Stays null when the key is absent, so callers check for null first.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<GetVideoChapterCategory_Inner> extraClassApp = null;

    public List<GetVideoChapterCategory_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<GetVideoChapterCategory_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;

    }
}
