/*
 * Gson fills this wrapper from a JSON object: its "EXTRA_CLASS_APP" array becomes a list of
 * PaymentTransection_Inner records, and Serializable lets it pass by Java serialization.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetPaymentTransection implements Serializable {
    private static final long serialVersionUID = -873007317796343990L;
    /**
     * Stays null when the key is absent, so callers check for null before iterating.
     */
    @SerializedName("EXTRA_CLASS_APP")
    @Expose
    private List<PaymentTransection_Inner> extraClassApp = null;

    public List<PaymentTransection_Inner> getExtraClassApp() {
        return extraClassApp;
    }

    public void setExtraClassApp(List<PaymentTransection_Inner> extraClassApp) {
        this.extraClassApp = extraClassApp;
    }
}
