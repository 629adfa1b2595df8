/*
 * Handles a commodity detail screen: it loads the detail, updates a cart entry's quantity, and
 * adds the commodity to or removes it from the user's collection. Each method sends one request
 * and, on success, hands the result to the view. A failed server result shows the server message,
 * and a network failure shows a centered toast. Every onFinish closes the loading indicator.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class CommodityPresenter extends CommodityContract.Presenter {

    @Override
    public void getCommodityDetail(String pid) {
        view.showLoading("");
        addSubscription(model.getCommodityDetail(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    // The redata payload is parsed as a single NativeCommodityBean, but only when
                    // the response succeeded and carries data.
                    view.loadCommodityDetail(model.getResultBean(NativeCommodityBean.class));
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
    public void updateShoppingCart(String id, String sum) {
        // No loading indicator is opened here, but onFinish still closes whatever indicator the
        // view is showing.
        addSubscription(model.updateShoppingCart(id, sum), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    // The whole response goes to the view, not a parsed bean.
                    view.loadUpdateShoppingCart(model);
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
    public void deleteCollect(String ids) {
        view.showLoading(null);
        addSubscription(model.deleteCollect(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    // Add and delete report through the same view method. The flag is false after
                    // a delete and true after an add, so the view can tell which way the collected
                    // state changed.
                    view.loadDeleteResult(model, false);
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
    public void addCollect(String ids) {
        view.showLoading(null);
        addSubscription(model.addCollect(ids), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    view.loadDeleteResult(model, true);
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
