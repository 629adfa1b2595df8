package com.ixmerex.norrerix.bean;

/**
 * One Taobao item of a favourites (on-sale) subject; the keys keep the Taobao underscore names.
 */
public class OnsaleBean {

    private String pict_url;
    private String title;
    private int volume;
    /**
     * The price arrives as text, unlike volume, which is an int; convert it before any arithmetic.
     */
    private String last_price;
    /**
     * 0 is a Taobao shop, anything else Tmall.
     */
    private int user_type;
    /**
     * Held as long, so item ids beyond the int range still fit.
     */
    private long num_iid;
    private String item_url;

    public String getPict_url() {
        return pict_url;
    }

    public String getTitle() {
        return title;
    }

    public int getVolume() {
        return volume;
    }

    public String getLast_price() {
        return last_price;
    }

    public int getUser_type() {
        return user_type;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getItem_url() {
        return item_url;
    }
}
