package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;

import rx.Observable;

public class MyInviteModel extends MyInviteContract.Model {

    /**
     * The first 100 invited users of the signed-in user; the token names the user, so userId is
     * sent empty.
     */
    @Override
    public Observable<CommonBean> getData() {
        return apiService.getShareList("rest_sharp_List", "", "1", "100");
    }

    @Override
    public Observable shareSuccess(String channel) {
        // This returns a raw Observable; the presenter assigns it to Observable<CommonBean>
        // unchecked.
        return apiService.shareSuccess("rest_sharp_callback", channel);
    }
}
