/*
 * Sends a new or edited shipping address to the model and reports the outcome to the view.
 * addAddress and updateAddress follow the same path: show loading, subscribe to the model request,
 * call view.addSuccess on a succeeded result or show the result's message otherwise, toast the
 * message on failure, and hide loading in onFinish. Both report success through the same view
 * callback, so the view cannot tell an add from an update by that callback alone.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.InputAddressContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class InputAddressPresenter extends InputAddressContract.Presenter {

    private String mArea = "暂无";

    @Override
    public void addAddress(String shipTo, String country, String province, String city, String area, String addr, String phone, String def) {
        view.showLoading("");
        // The loading indicator shown above is hidden only in onFinish, so neither onSuccess nor
        // onFailure hides it themselves.
        addSubscription(model.addAddresses(shipTo, country, province, city, mArea, addr, phone, def), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    view.addSuccess();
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
                view.dismissLoading();
            }
        });
    }

    @Override
    public void updateAddress(String updateId, String receiver, String country, String province, String city, String area, String address, String tel, String isDefault) {
        view.showLoading("");
        // Same callbacks as addAddress; updateId selects the stored address to change, and a
        // succeeded update also goes to view.addSuccess.
        addSubscription(model.updateAddress(updateId, receiver, country, province, city, mArea, address, tel, isDefault), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    view.addSuccess();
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
                view.dismissLoading();
            }
        });
    }
}
