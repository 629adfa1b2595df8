/*
 * Holds shared keys, identifiers and fixed numbers that other classes read. Every member is a
 * compile-time constant, so it is inlined into the code that uses it, and changing one needs that
 * code rebuilt.
 */
package com.ixmerex.norrerix.base;

public class AppConstant {

    public static final String H5_URL = "h5_url";
    public static final String SUBJECT_ID = "subject_id";//专题id
    public static final String TAOKE_PID = "YOUR_TAOKE_PID";//淘客pid
    public static final String TAOKE_ADID = "YOUR_TAOKE_ADZONE_ID";//淘客adzoneid
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_KEY = "YOUR_WX_APP_SECRET";

    /**
     * Each *_LAYOUT name sits beside the *_ID declared right after it; keep the two of a pair
     * together when editing.
     */
    public static final String TOP_20_LAYOUT = "top20k_layout_proclass";
    public static final String TOP_20_ID = "8271518";
    public static final String NIEN_DOT_NINE_LAYOUT = "top9k9_layout_proclass";
    public static final String NIEN_DOT_NINE_ID = "8271485";
    public static final String SPECIAL_PRICE_ID = "8195930";//专题特价休闲零食id

    public static final String HOME_BEAN = "home_bean";
    public static final String LAYOUT_TYPE = "layout_type";

    /**
     * Code that uses these keys sees only their text, so a constant may be renamed freely, but
     * changing its text changes the key itself.
     */
    public static final String PREFERENCE_NAME = "config";
    public static final String SEARCH_ALL = "search_all";
    public static final String SEARCH_TICKET = "search_ticket";

    public static final int HISTORY_COUNT = 12;
    public static final int MORE = 16;
    public static final int TO_NICK_ACTIVITY = 1200;

    public static final String GUILD_KEY = "guild_version";
    public static final int GUILD_VERSION = 1;
}
