/*
 * Wraps four order requests: show, pay again, cancel and finish. Each one sends an action name
 * plus one order key.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;

import rx.Observable;

public class OrderDetailModel extends OrderDetailContract.Model {

    @Override
    public Observable<CommonBean> loadData(String orderNo) {
        // orderNo goes out as given.
        return apiService.getOrderDetail("rest_order_show", orderNo);
    }

    /**
     * Asks for the pay record of an unpaid order, to pay it again.
     */
    @Override
    public Observable<CommonBean> payOrder(String orderId) {
        return apiService.payOrder("rest_order_payAgain", orderId);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String orderId) {
        // Uses the same cancel action the order list sends, so both screens change an order the
        // same way.
        return apiService.cancelOrder("rest_order_cancel", orderId);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String orderId) {
        // Uses the same finish action as the order list.
        return apiService.confirmReceive("rest_order_finish", orderId);
    }
}
