/*
 * Lists purchasable coupons page by page and loads one coupon for purchase, via apiService.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;

import rx.Observable;

/**
 * describe：优惠券列表
 */
public class CouponListModel extends CouponListContract.Model{


    @Override
    public Observable<CommonBean> getList(int pageIndex, int pageSize) {
        return apiService.getCouponList("rest_coupon_buy_list", String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> buyCoupon(String id) {
        // Sends the coupon-show action, the same request as CouponDetailModel.getData.
        return apiService.payCoupon("rest_coupon_buy_show", id);
    }
}
