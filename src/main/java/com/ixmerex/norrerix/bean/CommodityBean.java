package com.ixmerex.norrerix.bean;

/**
 * Reply of the Taobao item searches: the usual envelope, whose redata is a list of
 * CommodityListBean, plus the Taobao token address.
 */
public class CommodityBean extends CommonBean {

    /**
     * The underscore name matches the reply key as sent.
     */
    private String taoken_url;

    public String getTaoken_url() {
        return taoken_url;
    }
}
