// Stand-in for Alibaba Baichuan's trade.callback.AlibcTradeInitCallback: only the members this app calls.
package com.alibaba.baichuan.android.trade.callback;

/**
 * Result of AlibcTradeSDK.asyncInit.
 */
public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
