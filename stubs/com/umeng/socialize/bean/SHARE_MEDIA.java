// Stand-in for Umeng share's bean.SHARE_MEDIA: only the members this app calls.
package com.umeng.socialize.bean;

/**
 * Share targets.
 */
public enum SHARE_MEDIA {
    /**
     * Android's own share chooser: the user picks the app.
     */
    MORE
}
