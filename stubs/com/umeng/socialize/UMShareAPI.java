// Stand-in for Umeng share's UMShareAPI: only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service. Sharing goes through Android's own share chooser (ShareAction), which
 * reports back by broadcast, not by activity result, so there is nothing to pass on.
 */
public final class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Takes an activity result meant for the share service; there is none to handle.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
