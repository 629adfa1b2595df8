package com.ixmerex.norrerix.bean;

/**
 * One Taobao item from the item searches; the keys keep the Taobao underscore names.
 */
public class CommodityListBean {

    private String pict_url;
    /**
     * 0 is a Taobao shop, anything else Tmall.
     */
    private int user_type;
    private String title;
    /**
     * Prices arrive as strings, so parse them before any arithmetic.
     */
    private String last_price;
    private String nick;
    /**
     * Empty when the item has no coupon.
     */
    private String coupon_price;
    private String item_url;
    /**
     * Held as long, since item ids can exceed the int range.
     */
    private long num_iid;
    private String coupon_click_url;
    private int volume;

    public String getPict_url() {
        return pict_url;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getTitle() {
        return title;
    }

    public String getLast_price() {
        return last_price;
    }

    public String getNick() {
        return nick;
    }

    /**
     * Check for empty before showing or parsing it.
     */
    public String getCoupon_price() {
        return coupon_price;
    }

    public String getItem_url() {
        return item_url;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public int getVolume() {
        return volume;
    }
}
