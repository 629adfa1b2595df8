package com.norrerix.ixmerex.baselib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class SystemUtil {

    /**
     * The app's version name, "" if it cannot be read.
     */
    public static String getLocalVersionName(Context context) {
        try {
            // versionName can be null; checkString turns it into "".
            return EmptyUtil.checkString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
