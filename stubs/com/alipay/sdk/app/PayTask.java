// Stand-in for the Alipay SDK's PayTask: only the members this app calls. A billing stand-in: it never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay payment. No payment can be made here: every payment ends unpaid, as if the user left the
 * payment page (resultStatus "6001").
 */
public class PayTask {

    private static final String UNPAID = "6001";

    private static volatile String sResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /**
     * The outcome of paying this order: keys "resultStatus", "memo" and "result" ("").
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Returns at once, while Alipay's payV2 blocks for as long as its payment page is shown.
        String status = sResultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", UNPAID.equals(status) ? "支付未完成" : "");
        result.put("result", "");
        return result;
    }

    /**
     * For tests only; nothing in the app calls it. Makes later payV2 calls answer this resultStatus;
     * null restores the unpaid answer.
     */
    public static void answerForTest(String resultStatus) {
        sResultStatus = resultStatus == null ? UNPAID : resultStatus;
    }
}
