// Stand-in for Umeng share's UMShareListener: only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share progress. ShareAction.open() reports onStart when it hands the share to Android's chooser
 * and onResult when the user picks an app there; the chooser reports neither errors nor a cancel,
 * so onError and onCancel are never called here.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
