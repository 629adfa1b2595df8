package com.ixmerex.norrerix.util;

import android.content.Context;

/**
 * The app's FileProvider.
 */
public class ProviderUtil {

    /**
     * Authority of the FileProvider declared in the manifest.
     */
    public static String getFileProviderName(Context context) {
        // For a package a.b the authority is a.b.fileprovider. The manifest's authorities must be
        // exactly this.
        return context.getPackageName() + ".fileprovider";
    }
}
