/*
 * Holds one ranked item for reading only, filled by reflection since there are no setters.
 * lastPrice is a double while couponPrice is a String, so the two can't be subtracted until
 * couponPrice is parsed.
 */
package com.ixmerex.norrerix.bean;

/**
 * One Taobao item of the coupon rank list.
 */
public class RankListBean {

    private String pictUrl;
    private String title;
    private double lastPrice;
    private String nick;
    private String couponPrice;
    private String itemUrl;
    private String couponClickUrl;
    /**
     * Kept as a long, so ids beyond the int range still fit.
     */
    private long numIid;
    private int volume;

    public String getPictUrl() {
        return pictUrl;
    }

    public String getTitle() {
        return title;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public String getNick() {
        return nick;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getCouponClickUrl() {
        return couponClickUrl;
    }

    public long getNumIid() {
        return numIid;
    }

    public int getVolume() {
        return volume;
    }
}
