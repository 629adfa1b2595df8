package com.ixmerex.norrerix.bean;

import java.io.Serializable;

/**
 * A placed order waiting for payment; travels as the "orderToPayBean" extra to the pay screen.
 */
public class OrderToPayBean implements Serializable {

    /**
     * Id of the payment, sent to the pay actions.
     */
    private String id;
    /**
     * Ids of the orders paid together, comma separated.
     */
    private String orderId;
    /**
     * A double, so compare and show it rounded, not by exact equality.
     */
    private double payMoney;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
