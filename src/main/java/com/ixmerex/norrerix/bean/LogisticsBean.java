package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Tracking reply of a shipment, parsed by Retrofit directly: carrier, waybill and the stations
 * passed in redata.
 */
public class LogisticsBean {

    private String shipperName;
    private String logisticCode;
    private List<RedataBean> redata;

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
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }
    }
}
