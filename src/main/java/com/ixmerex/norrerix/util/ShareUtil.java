package com.ixmerex.norrerix.util;

import android.app.Activity;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.common.ApiConstant;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

/**
 * Sharing through the Umeng share panel.
 */
public class ShareUtil {

    /**
     * Shares the app's link with a short text; the listener, which may be null, hears the result.
     */
    public static void shareApp(Activity activity, UMShareListener listener) {
        // The share link fills the placeholder in share_app_text.
        String text = activity.getString(R.string.share_app_text, ApiConstant.ACTION_SHARE_URL);
        // Only text is shared, with no image or link card.
        new ShareAction(activity).withText(text).setCallback(listener).open();
    }
}
