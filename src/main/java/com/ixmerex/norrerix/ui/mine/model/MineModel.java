/*
 * Supplies the two requests of the profile screen. Each one is sent by action name alone, with no
 * other fields.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.MineContract;

import rx.Observable;

public class MineModel extends MineContract.Model {

    /**
     * The user is the one the request's token names.
     */
    @Override
    public Observable<CommonBean> getUserInfo() {
        return apiService.getByAction("rest_user_token");
    }

    @Override
    public Observable<CommonBean> getIntegral() {
        return apiService.getByAction("rest_user_jifunSeller");
    }
}
