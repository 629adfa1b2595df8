// Stand-in for Alibaba Baichuan's AlibcTradeSDK: only the members this app calls.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

/**
 * Set-up of the trade service. There is nothing to set up, so init succeeds at once and the
 * settings are taken and dropped.
 */
public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    /**
     * Reports success to the callback before returning.
     */
    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // The library reports later, once its set-up finishes.
        callback.onSuccess();
    }

    public static void setTaokeParams(AlibcTaokeParams params) {
    }

    public static void setForceH5(boolean forceH5) {
    }
}
