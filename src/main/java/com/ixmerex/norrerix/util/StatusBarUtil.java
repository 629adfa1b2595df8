package com.ixmerex.norrerix.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Status bar look.
 */
public class StatusBarUtil {

    /**
     * Dark status bar icons (for a light background) when dark is true, light icons otherwise;
     * needs Android 6.0 or later.
     */
    public static void changeStatusBar(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Starting from the current flags keeps the other system UI flags as they are.
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
