/*
 * Holds the seven values a WeChat payment request needs, filled from the server's answer and read
 * through getters.
 */
package com.quaderio.microcosmicnews.network.bean.shopingmall;

import com.google.gson.annotations.SerializedName;

/**
 * The prepay data handed to the WeChat SDK. Java cannot name a field package, hence packageX.
 */
public class WechatInfoEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Maps the JSON key package onto this field for both reading and writing.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    /**
     * Numeric timestamp held as a long; turning it into text is left to the caller.
     */
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
