package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;

import rx.Observable;

public class NativeOrderModel extends NativeOrderContract.Model {

    /**
     * status goes out as orderStatus ("" all, "1" to "5" one state). The request has no date or
     * keyword fields; its shopId, payType and payStatus are sent empty.
     */
    @Override
    public Observable<CommonBean> getOrderList(int pageIndex, int pageSize, String status,
                                               String startDate, String endDate, String keyword) {
        // Status is the fifth argument, between empty strings; moving it would send it under
        // another field.
        return apiService.getOrderList("rest_order_list", String.valueOf(pageIndex), String.valueOf(pageSize), "", status, "", "");
    }

    /**
     * Asks for the pay record of an unpaid order, to pay it again.
     */
    @Override
    public Observable<CommonBean> payOrder(String orderId) {
        // Each order action sends only the action name and the order id.
        return apiService.payOrder("rest_order_payAgain", orderId);
    }

    @Override
    public Observable<CommonBean> cancelOrder(String orderId) {
        return apiService.cancelOrder("rest_order_cancel", orderId);
    }

    @Override
    public Observable<CommonBean> confirmReceive(String orderId) {
        return apiService.confirmReceive("rest_order_finish", orderId);
    }
}
