/*
 * Loads one order's detail and runs the same pay-again, cancel and confirm-receipt actions as the
 * order list. Each action opens a loading dialog that onFinish closes. Every reply goes through
 * ResultMsgUtil's check; passing replies reach the view and the rest are toasted. No state is kept
 * between calls.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    @Override
    public void loadData(String orderNo) {
        view.showLoading(null);
        addSubscription(model.loadData(orderNo), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    // The detail bean is passed exactly as getResultBean returns it, with no null
                    // guard here.
                    view.showOrderDetail(model.getResultBean(OrderDetailBean.class));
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
    public void payOrder(String orderId, final int payType) {
        view.showLoading(null);
        addSubscription(model.payOrder(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The reply is parsed only after the check, so a refused reply never builds an
                // OrderToPayBean.
                OrderToPayBean bean = ResultMsgUtil.checkSuccess(model) ? model.getResultBean(OrderToPayBean.class) : null;
                if (bean != null) {
                    view.goToPay(bean, payType);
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
    public void cancelOrder(String orderId) {
        view.showLoading(null);
        addSubscription(model.cancelOrder(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    // Only cancelSuccess follows; the detail is not reloaded here.
                    view.cancelSuccess();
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
    public void confirmReceive(String orderId) {
        view.showLoading(null);
        addSubscription(model.confirmReceive(orderId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    // Only confirmReceiveSuccess follows; the detail is not reloaded here.
                    view.confirmReceiveSuccess();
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
