/*
 * Backs the points screen. It has calls for the seller's points data, a paged points product list,
 * signing in, checking the sign-in state and the points banner.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;

import rx.Observable;

public class JifunModel extends JifunContract.Model {

    @Override
    public Observable<CommonBean> getJifun() {
        // getJifun, sign and checkSign differ only in the action name passed to the same
        // parameterless call.
        return apiService.getByAction("rest_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getJifunList(int page, int limit) {
        return apiService.getJifunList("rest_product_jifunList", String.valueOf(page),String.valueOf(limit));
    }

    @Override
    public Observable<CommonBean> sign() {
        return apiService.getByAction("rest_jifun_signIn");
    }

    @Override
    public Observable<CommonBean> checkSign() {
        return apiService.getByAction("rest_jifun_isSign");
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "jifun_benner");
    }
}
