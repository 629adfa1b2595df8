package com.norrerix.ixmerex.baselib.common;

/**
 * Server address setting. It points at this machine's loopback by default; tests and the start
 * command set the stand-in server's address before the first request.
 */
public class BaseConstant {

    /**
     * Base of the appapi calls and the H5 pages; must end with "/". ApiClient reads it once, when it
     * builds its Retrofit instance.
     */
    public static String baseUrl = "http://127.0.0.1:8086/";

    /**
     * Reaches the API calls only if set before ApiClient builds its Retrofit instance; getUrl
     * always sees the new value.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Full address of a page on the server, e.g. getUrl("m/faq").
     */
    public static String getUrl(String path) {
        // No slash is added, so path must not start with one.
        return baseUrl + path;
    }
}
