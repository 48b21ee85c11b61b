package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a sign-up or a login with its code; success is "1" with the user's profile row.
 */
public class UsermobileRegister_Inner extends Getuserprofile_Inner {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("standard_id")
    @Expose
    private String standardId;

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public String getUserId() {
        return userId;
    }

    public String getStandardId() {
        return standardId;
    }
}
