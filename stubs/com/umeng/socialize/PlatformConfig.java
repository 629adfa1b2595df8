// Stand-in for Umeng share's PlatformConfig: only the members this app calls.
package com.umeng.socialize;

/**
 * Keeps the app keys of the share platforms; WXCallbackActivity reads the WeChat app id.
 */
public final class PlatformConfig {

    private static String sWeixinId;
    private static String sWeixinSecret;
    private static String sQQZoneId;
    private static String sQQZoneKey;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
        sWeixinSecret = appSecret;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQZoneId = appId;
        sQQZoneKey = appKey;
    }

    /**
     * The WeChat app id given to setWeixin, or null.
     */
    public static String getWeixinAppId() {
        return sWeixinId;
    }
}
