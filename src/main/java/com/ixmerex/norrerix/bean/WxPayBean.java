package com.ixmerex.norrerix.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Signed WeChat pay request from the server, copied field by field into a PayReq.
 */
public class WxPayBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the key is mapped.
     */
    @SerializedName("package")
    private String packageX;
    /**
     * These are all strings, to be copied unchanged. sign was computed over these exact values, so
     * any reformatting makes it invalid.
     */
    private String nonceStr;
    private String timeStamp;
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

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
