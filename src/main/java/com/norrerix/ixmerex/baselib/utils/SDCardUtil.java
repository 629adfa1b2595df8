package com.norrerix.ixmerex.baselib.utils;

import android.os.Environment;

/**
 * External storage paths.
 */
public class SDCardUtil {

    /**
     * Root of the external storage, ending in "/".
     */
    public static String getSDCardPath() {
        // Ends in "/" so callers can append a file name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
