package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.LogisticsBean;
import com.ixmerex.norrerix.ui.mine.contract.LogisticsContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class LogisticsPresenter extends LogisticsContract.Presenter {

    /**
     * The view reverses the stations in place, so it only gets a successful reply that has them;
     * a refusal, such as a waybill the server doesn't know, is toasted.
     */
    @Override
    public void loadData(String expNo, String expName) {
        // No loading dialog is opened for this request.
        addSubscription(model.loadData(expNo, expName), new ApiCallback<LogisticsBean>() {
            @Override
            public void onSuccess(LogisticsBean bean) {
                if (bean != null && bean.isSucceed() && bean.getRedata() != null) {
                    view.showLogisticsInfo(bean);
                } else {
                    // getRemsg carries the server's refusal text; a null reply passes null on.
                    ResultMsgUtil.showMsg(bean == null ? null : bean.getRemsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            // No loading dialog was shown, so there is nothing to dismiss.
            @Override
            public void onFinish() {

            }
        });
    }
}
