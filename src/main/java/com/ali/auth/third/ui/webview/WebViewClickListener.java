/*
 * Each click calls a static helper on BaseWebViewActivity with the activity given at construction;
 * the listener keeps no other state.
 */
package com.ali.auth.third.ui.webview;

import android.view.View;

// Passes the click on to the owning activity
class WebViewClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    WebViewClickListener(BaseWebViewActivity baseWebViewActivity) {
        this.activity = baseWebViewActivity;
    }

    @Override
    public void onClick(View view) {
        BaseWebViewActivity.access$2700(activity);
    }
}
