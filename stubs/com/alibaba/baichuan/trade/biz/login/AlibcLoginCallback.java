// Stand-in for Alibaba Baichuan's login.AlibcLoginCallback: only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Result of AlibcLogin.showLogin and AlibcLogin.logout.
 */
public interface AlibcLoginCallback {

    /**
     * @param loginResult 0
     */
    void onSuccess(int loginResult);

    void onFailure(int code, String msg);
}
