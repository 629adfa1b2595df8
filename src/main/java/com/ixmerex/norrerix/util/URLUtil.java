package com.ixmerex.norrerix.util;

import android.net.Uri;

import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;

/**
 * Addresses of the server's H5 pages.
 */
public class URLUtil {

    /**
     * Adds the signed-in user's token as query parameter "token", so the page knows the user; the
     * address is returned unchanged when it is empty or no one is signed in.
     */
    public static String appendParam(String url) {
        String token = App.getUserToken();
        if (EmptyUtil.isEmpty(url) || EmptyUtil.isEmpty(token)) {
            return url;
        }
        // For example, "a?x=1" becomes "a?x=1&token=…". The token is encoded so characters like &
        // or = cannot break the query.
        return url + (url.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
    }
}
