/*
 * Lists coupons for a given payid ten at a time and handles paying for and cancelling them.
 * payCoupon and the private getPayInfo form a chain: the first request yields a payId, and the
 * second turns it into an OrderToPayBean that goes to the view with the caller's jifun and title.
 * cancelCoupon reloads the list from page 1 on success, reusing the payid remembered by the last
 * getCouponList call, so getCouponList must have run before a cancel. Pay and cancel requests each
 * open and close a loading indicator, while list loads end by clearing the view's refresh state.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.CouponRepayBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {

    /**
     * The payid of the most recent list request; cancelCoupon reuses it to reload the same list.
     */
    private String mPayid;
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    public void getCouponList(final boolean refresh, String payid) {
        if (refresh) {
            pageIndex = 1;
        }
        mPayid = payid;
        addSubscription(model.getCouponList(payid, pageIndex, pageSize), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    // The index moves on after any successful response, empty or not.
                    pageIndex++;
                    List<CouponBean> list = model.getListResultBean(new TypeToken<List<CouponBean>>() {
                    });
                    if (EmptyUtil.isEmpty(list)) {
                        if (refresh) {
                            view.noData(true);
                        } else {
                            view.loadMoreEnd();
                        }
                    } else {
                        if (refresh){
                            view.showList(list);
                        }else {
                            view.addList(list);
                        }
                    }
                } else {
                    // A server error on refresh shows no data instead of a message, unlike
                    // payCoupon and cancelCoupon.
                    if (refresh){
                        view.noData(true);
                    }else {
                        view.loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A network failure during refresh shows nothing; onFinish still stops the refresh
                // indicator.
                if (!refresh){
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFinish() {
                // Clears the view's refresh state when the request finishes, for a load-more as
                // well as a refresh.
                view.setRefresh(false);
            }
        });
    }

    @Override
    public void payCoupon(String id, final int jifun, final String title) {
        view.showLoading("");
        addSubscription(model.payCoupon(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    CouponRepayBean resultBean = model.getResultBean(CouponRepayBean.class);
                    // The payId from this first response feeds the second request. jifun and title
                    // are not sent; they are only carried through to goToPay.
                    getPayInfo(resultBean.getPayId(), jifun, title);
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

    private void getPayInfo(String payId, final int jifun, final String title) {
        view.showLoading("");
        addSubscription(model.getRepayInfo(payId), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    OrderToPayBean bean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(bean,jifun,title);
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
    public void cancelCoupon(String id) {
        view.showLoading("");
        addSubscription(model.cancelCoupon(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()){
                    // Reloads from page 1 with the remembered payid, replacing the list on screen.
                    getCouponList(true,mPayid);
                }else {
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
