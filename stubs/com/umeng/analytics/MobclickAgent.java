// Stand-in for Umeng analytics' MobclickAgent: only the members this app calls. Analytics is not sent anywhere.
package com.umeng.analytics;

/**
 * Usage statistics; every call does nothing.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * Whether activity durations would be tracked on their own; nothing is tracked.
     */
    public static void openActivityDurationTrack(boolean enabled) {
    }
}
