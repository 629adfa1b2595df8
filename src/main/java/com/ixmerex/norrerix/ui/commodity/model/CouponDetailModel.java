/*
 * Loads one coupon's detail and fetches payment info for an id.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;

import rx.Observable;

/**
 * describe：
 * 优惠券详情
 */
public class CouponDetailModel extends CouponDetailContract.Model{

    @Override
    public Observable<CommonBean> getData(String id) {
        // Despite the service method's name, this sends the coupon-show action, the same request
        // as CouponListModel.buyCoupon.
        return apiService.payCoupon("rest_coupon_buy_show", id);
    }

    @Override
    public Observable<CommonBean> payCoupon(String id) {
        return apiService.getRepayInfo("rest_order_payShow", id);
    }
}
