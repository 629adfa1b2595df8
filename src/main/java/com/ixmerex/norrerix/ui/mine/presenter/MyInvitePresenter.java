/*
 * Loads the invitation list in a single request without paging, and reports shares to the server.
 * The list request shows a loading dialog and hands the parsed list to the view only when the
 * reply passes the check. The share report gives no feedback at all.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MyInviteBean;
import com.ixmerex.norrerix.ui.mine.contract.MyInviteContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

import rx.Observable;

public class MyInvitePresenter extends MyInviteContract.Presenter {

    @Override
    public void getData() {
        view.showLoading(null);
        addSubscription(model.getData(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    List<MyInviteBean> list = model.getListResultBean(new TypeToken<List<MyInviteBean>>() {
                    });
                    // The list is handed over as parsed, with no empty check here.
                    view.showList(list);
                } else {
                    ResultMsgUtil.showMsg(model);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened by getData.
                view.dismissLoading();
            }
        });
    }

    /**
     * Tells the server which channel the invitation went out on; the reply is not shown.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void shareSuccess(String channel) {
        // The model returns a raw Observable, so this assignment is unchecked, which the
        // annotation silences.
        Observable<CommonBean> observable = model.shareSuccess(channel);
        addSubscription(observable, new ApiCallback<CommonBean>() {
            // Every callback is empty, so neither a refusal nor a network failure reaches the
            // user.
            @Override
            public void onSuccess(CommonBean model) {

            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
