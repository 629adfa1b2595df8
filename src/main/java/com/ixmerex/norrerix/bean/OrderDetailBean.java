/*
 * Holds the detail of one order for reading only: private fields with getters and no setters,
 * filled by reflection-based parsing, with ItemsBean entries as the goods list. No method computes
 * or checks anything, so totals, status codes and times come out exactly as received.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Full detail of one order: receiver, goods, money, payment and shipment.
 */
public class OrderDetailBean {

    private String id;
    private String receiverFullname;
    private String receiverTel;
    private String receiverProvince;
    private String receiverCity;
    private String receiverAddr;
    private String shopName;
    /**
     * Not initialised, so it stays null when the source has no items and callers that iterate it
     * must check for that.
     */
    private List<ItemsBean> items;
    /**
     * Epoch milliseconds.
     */
    private long createTime;
    /**
     * 1 to 5, one per pay way.
     */
    private int payType;
    /**
     * Amounts are doubles, so sums can carry binary rounding error, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004. Round or format them before showing.
     */
    private double orderMoney;
    private double expressMoney;
    private double discountMoney;
    /**
     * Unlike the other amounts this is an int, so it holds whole units only and is 0 when absent.
     */
    private int jifunpayMoney;
    /**
     * 1 unpaid, 2 waiting for shipment, 3 shipped, 4 closed, 5 finished.
     */
    private int orderStatus;
    /**
     * Tracking number and carrier are not initialised, so they stay null until the source supplies
     * them.
     */
    private String expressNum;
    private String expressCompany;
    /**
     * Epoch milliseconds; 0 while not shipped.
     */
    private long expressDate;

    public String getId() {
        return id;
    }

    public String getReceiverFullname() {
        return receiverFullname;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public String getReceiverAddr() {
        return receiverAddr;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Returns the raw epoch value, e.g. new Date(getCreateTime()) turns it into a date for
     * display.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getPayType() {
        return payType;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getExpressMoney() {
        return expressMoney;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public long getExpressDate() {
        return expressDate;
    }

    /**
     * One product line of the order.
     */
    public static class ItemsBean {

        /**
         * Read-only like the outer bean, and filled the same way.
         */
        private String productImg;
        private String productName;
        private double lastMoney;
        private int buyNum;

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public double getLastMoney() {
            return lastMoney;
        }

        public int getBuyNum() {
            return buyNum;
        }
    }
}
