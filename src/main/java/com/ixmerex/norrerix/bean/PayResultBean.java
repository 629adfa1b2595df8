package com.ixmerex.norrerix.bean;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map that PayTask.payV2 returns.
 */
public class PayResultBean {

    /**
     * "9000" means paid.
     */
    private String resultStatus;
    private String memo;

    /**
     * Keys absent from the map leave the fields null; a null map throws NullPointerException.
     */
    public PayResultBean(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
