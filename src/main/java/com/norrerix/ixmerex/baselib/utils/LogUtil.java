/*
 * Writes info-level lines to the Android log; a null message is logged as the text "null".
 */
package com.norrerix.ixmerex.baselib.utils;

import android.util.Log;

/**
 * Logging.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
