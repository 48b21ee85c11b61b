/*
 * Gson model for one entry of the price-list array, pairing a pid with separate Android and iOS
 * price fields. Each field maps one JSON key through @SerializedName and is reached only through
 * its getter and setter.
 */
package com.symera.extraclass.Modelnew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Getpricelist_Inner implements Serializable {
    /**
     * Every field is a String, so prices and discounts arrive as the server's text and any
     * comparison or arithmetic needs parsing by the caller. A key absent from the JSON leaves its
     * field null.
     */
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("android_price_ori")
    @Expose
    private String androidPriceOri;
    @SerializedName("android_price_dis")
    @Expose
    private String androidPriceDis;
    @SerializedName("android_discount")
    @Expose
    private String androidDiscount;
    /**
     * The iOS trio mirrors the Android trio key for key, with the ios_ prefix in place of
     * android_.
     */
    @SerializedName("ios_price_ori")
    @Expose
    private String iosPriceOri;
    @SerializedName("ios_price_dis")
    @Expose
    private String iosPriceDis;
    @SerializedName("ios_discount")
    @Expose
    private String iosDiscount;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getAndroidPriceOri() {
        return androidPriceOri;
    }

    public void setAndroidPriceOri(String androidPriceOri) {
        this.androidPriceOri = androidPriceOri;
    }

    public String getAndroidPriceDis() {
        return androidPriceDis;
    }

    public void setAndroidPriceDis(String androidPriceDis) {
        this.androidPriceDis = androidPriceDis;
    }

    public String getAndroidDiscount() {
        return androidDiscount;
    }

    public void setAndroidDiscount(String androidDiscount) {
        this.androidDiscount = androidDiscount;
    }

    public String getIosPriceOri() {
        return iosPriceOri;
    }

    public void setIosPriceOri(String iosPriceOri) {
        this.iosPriceOri = iosPriceOri;
    }

    public String getIosPriceDis() {
        return iosPriceDis;
    }

    public void setIosPriceDis(String iosPriceDis) {
        this.iosPriceDis = iosPriceDis;
    }

    public String getIosDiscount() {
        return iosDiscount;
    }

    public void setIosDiscount(String iosDiscount) {
        this.iosDiscount = iosDiscount;
    }
}
