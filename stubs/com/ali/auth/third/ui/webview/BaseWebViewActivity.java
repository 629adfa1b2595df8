// Stand-in for ali auth's ui.webview.BaseWebViewActivity: only the member that the app's WebViewClickListener calls.
package com.ali.auth.third.ui.webview;

import android.app.Activity;

/**
 * Base of the sign-in service's web pages.
 */
public class BaseWebViewActivity extends Activity {

    /**
     * The click WebViewClickListener forwards: closes the page, as its back button.
     */
    static void access$2700(BaseWebViewActivity activity) {
        activity.finish();
    }
}
