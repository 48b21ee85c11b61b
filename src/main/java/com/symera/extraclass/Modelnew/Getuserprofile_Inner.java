/*
 * Holds one user profile as Gson decodes it: eight string fields bound to JSON keys, read only
 * through getters, with no constructor, so absent keys stay null. UsermobileRegister_Inner extends
 * it, and PostUsermobileLogin_Inner extends that, so those replies decode these same keys
 * alongside their own.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One user profile row; payment_verify is "1" only after the server recorded a payment.
 */
public class Getuserprofile_Inner implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("st_name")
    @Expose
    private String stName;
    @SerializedName("stdtag")
    @Expose
    private String stdtag;
    @SerializedName("payment_verify")
    @Expose
    private String paymentVerify;

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImage() {
        return image;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStName() {
        return stName;
    }

    public String getStdtag() {
        return stdtag;
    }

    public String getPaymentVerify() {
        return paymentVerify;
    }
}
