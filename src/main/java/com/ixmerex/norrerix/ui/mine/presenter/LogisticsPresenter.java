package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    /**
     * The view reverses the stations in place, so it only gets a reply that has them.
     */
    @Override
    public void loadData(String expNo, String expName) {
        addSubscription(model.loadData(expNo, expName), new ApiCallback<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean bean) {
                if (bean != null && bean.getRedata() != null) {
                    view.showLogisticsInfo(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
