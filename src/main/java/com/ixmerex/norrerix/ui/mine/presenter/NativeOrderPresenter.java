/*
 * Drives the order list of one status and the actions on a single order: paging, paying again,
 * cancelling and confirming receipt. Paging keeps the next page number in this presenter, so a
 * presenter shared between statuses would mix their page numbers. Each order action shows a
 * loading dialog, checks the reply with ResultMsgUtil and calls one view method on success. Any
 * refusal or network failure becomes a toast.
 */
package com.ixmerex.norrerix.ui.mine.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class NativeOrderPresenter extends NativeOrderContract.Presenter {

    private static final int pageSize = 10;
    /**
     * Next page to ask for, 1-based; a refresh starts again at 1.
     */
    private int pageIndex = 1;

    @Override
    public void getOrderList(String orderStatus, final boolean isRefresh) {
        // A refresh only resets the page. Neither kind of list load opens the loading dialog here.
        if (isRefresh) {
            pageIndex = 1;
        }
        // Start date, end date and keyword are always empty here, and the model sends only page,
        // size and status.
        addSubscription(model.getOrderList(pageIndex, pageSize, orderStatus, "", "", ""), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                    if (!isRefresh) {
                        view.loadMoreFail();
                    }
                    return;
                }
                // The page counter advances only on a passing reply. A failed load-more after page
                // 1 therefore asks for page 2 again.
                pageIndex++;
                List<NativeOrderBean> list = model.getListResultBean(new TypeToken<List<NativeOrderBean>>() {
                });
                if (isRefresh) {
                    // A refresh always calls showList, even with an empty or null list, and adds
                    // noData when the list is empty.
                    view.showList(list, true);
                    if (EmptyUtil.isEmpty(list)) {
                        view.noData(true);
                    }
                } else if (EmptyUtil.isEmpty(list)) {
                    // An empty later page ends load-more. pageIndex has still moved on, so any
                    // further load-more asks for the page after it.
                    view.loadMoreEnd();
                } else {
                    view.showList(list, false);
                    view.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                // On a failed refresh the list view gets no call besides the toast.
                if (!isRefresh) {
                    view.loadMoreFail();
                }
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
                // The reply is parsed only after the check. A null bean from a passing reply falls
                // to showMsg.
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
                    // Only the view is told; nothing here reloads the list.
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
                    // Only the view is told; nothing here reloads the list.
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
