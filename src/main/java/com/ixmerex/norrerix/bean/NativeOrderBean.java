/*
 * Holds one order as parsed, with money and jifun totals, status, payment type, shipping data and
 * its product lines; with no setters, every value comes from the reply.
 */
package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * One order of one shop in the order list.
 */
public class NativeOrderBean {

    private String id;
    private String shopName;
    /**
     * A double money total, whereas jifunpayMoney below is an int.
     */
    private double orderMoney;
    private int jifunpayMoney;
    /**
     * 1 unpaid, 2 waiting for shipment, 3 shipped, 4 closed, 5 finished.
     */
    private int orderStatus;
    private int payType;
    private String expressNum;
    private String expressCompany;
    private List<ItemsBean> items;

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getJifunpayMoney() {
        return jifunpayMoney;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this order.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One product line of the order.
     */
    public static class ItemsBean {

        private String productName;
        private int buyNum;
        private double salePrice;
        private String productImg;

        public String getProductName() {
            return productName;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public String getProductImg() {
            return productImg;
        }
    }
}
