// Stand-in for ali auth's core.MemberSDK: only the members this app calls.
package com.ali.auth.third.core;

/**
 * The sign-in service's set-up.
 */
public final class MemberSDK {

    private MemberSDK() {
    }

    /**
     * Would turn on the service's debug log; there is none.
     */
    public static void turnOnDebug() {
    }
}
