/*
 * Requests the hot coupon keywords by sending ACTION_SEARCH_HOT_COUPON through
 * apiService.getByAction, and returns the unparsed CommonBean reply as an Observable.
 */
package com.ixmerex.norrerix.ui.searchcoupon.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.common.ApiConstant;
import com.ixmerex.norrerix.ui.searchcoupon.contract.SearchCouponContract;

import rx.Observable;

/**
 * Fetches the hot keywords of the coupon search page.
 */
public class SearchCouponModel extends SearchCouponContract.Model {

    @Override
    public Observable<CommonBean> loadHotWord() {
        return apiService.getByAction(ApiConstant.ACTION_SEARCH_HOT_COUPON);
    }
}
