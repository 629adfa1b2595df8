package com.ixmerex.norrerix.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Tracking reply of a shipment, parsed by Retrofit directly: the envelope's recode and remsg,
 * carrier, waybill and the stations passed in redata.
 */
public class LogisticsBean {

    private String recode;
    private String remsg;
    private String shipperName;
    private String logisticCode;
    private List<RedataBean> redata;

    public boolean isSucceed() {
        // Only "200" counts as success. A null recode gives false, because TextUtils.equals
        // accepts null.
        return TextUtils.equals(recode, "200");
    }

    public String getRemsg() {
        return remsg;
    }

    public String getShipperName() {
        return shipperName;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public List<RedataBean> getRedata() {
        return redata;
    }

    /**
     * One tracking step.
     */
    public static class RedataBean {

        private String acceptStation;
        /**
         * Kept as text as sent, so parse it before any time arithmetic.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
