// Stand-in for Alibaba Baichuan's login.AlibcLogin: only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

/**
 * The Taobao sign-in of this process: a signed-in flag.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean mLogin;

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return mLogin;
    }

    /**
     * Signs in and reports onSuccess(0) before returning.
     */
    public void showLogin(AlibcLoginCallback callback) {
        // Unlike the real service, no sign-in page is shown first.
        mLogin = true;
        callback.onSuccess(0);
    }

    /**
     * Signs out and reports onSuccess(0) before returning.
     */
    public void logout(AlibcLoginCallback callback) {
        mLogin = false;
        callback.onSuccess(0);
    }
}
