/*
 * Handles the user's bought coupons: a paged list filtered by type, repaying or cancelling one,
 * and fetching the payment info for a repay.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;

import rx.Observable;

/**
 * describe：购买的优惠券列表
 */
public class CouponModel extends CouponContract.Model {

    @Override
    public Observable<CommonBean> getCouponList(String type, int pageIndex, int pageSize) {
        // type is passed through unchanged, ahead of the page strings.
        return apiService.getCouponList("rest_coupon_buy_mylist", type, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> payCoupon(String id) {
        // Pay and cancel share one service method and differ only in the action string.
        return apiService.payOrCancelCoupon("rest_coupon_buy_repay", id);
    }

    @Override
    public Observable<CommonBean> cancelCoupon(String id) {
        return apiService.payOrCancelCoupon("rest_coupon_buy_cancel", id);
    }

    @Override
    public Observable<CommonBean> getRepayInfo(String pid) {
        return apiService.getRepayInfo("rest_order_payShow", pid);
    }
}
