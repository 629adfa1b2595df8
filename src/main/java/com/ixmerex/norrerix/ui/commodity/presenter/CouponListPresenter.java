/*
 * Pages through the coupon list ten at a time, either restarting at page 1 and replacing the
 * view's list or appending the next page. The page index is shared between calls. An empty result,
 * a server error and a network failure are each reported differently for a refresh than for a
 * load-more.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class CouponListPresenter extends CouponListContract.Presenter {

    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void getList(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        addSubscription(model.getList(pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    // The index advances after every successful response, including an empty one;
                    // for example, a refresh that returns no coupons still leaves pageIndex at 2.
                    pageIndex++;
                    List<CouponListBean> list = model.getListResultBean(new TypeToken<List<CouponListBean>>() {
                    });
                    // An empty first page means there are no coupons at all, while an empty later
                    // page only ends load-more.
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh) {
                            view.showList(list);
                        } else {
                            view.addList(list);
                        }
                    }
                } else {
                    ResultMsgUtil.showMsg(model);
                    // A failed refresh shows the message but leaves the list as it was.
                    if (!refresh) {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                if (!refresh) {
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                if (refresh) {
                    view.dismissLoading();
                }
            }
        });
    }

    @Override
    public void buyCoupon(String id) {
    }
}
