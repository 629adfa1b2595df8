/*
 * Handles payment of an order. loadPayWay and loadJifunBalance fill the view with payment options
 * and a Jifun balance, while getAliPayInfo, getWXPayInfo and integral each fetch data for, or
 * make, a payment for an order id. The Alipay path takes two steps: it fetches a payment string
 * and passes it to aliPay, which treats only result status 9000 as success. The WeChat path
 * likewise hands the fetched WxPayBean to wxPay. An integral payment and a successful Alipay
 * result both end in paySucceed, which opens the result screen with the coupon from setCoupon and
 * finishes the current Activity.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.PayResultActivity;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

import rx.Subscriber;

public class PayPresenter extends OrderContract.PayPresenter {

    /**
     * Coupon value set by setCoupon and passed as the coupon extra to PayResultActivity; null if
     * setCoupon was never called.
     */
    private String mCoupon;

    @Override
    public void loadPayWay() {
        // No loading indicator here, and a non-succeeded result shows nothing; only onFailure
        // shows a message.
        addSubscription(model.loadPayWay(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    List<PayWayBean> payWayList = model.getListResultBean(new TypeToken<List<PayWayBean>>() {});
                    view.showPayWay(payWayList);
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

    @Override
    public void aliPay(String info) {
        // This is a plain Subscriber; onError shows the net_error tip, as onNext does for a null
        // result.
        addSubscription(model.aliPay(info, mContext), new Subscriber<PayResultBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenterSingleMsg(mContext.getString(R.string.net_error));
            }

            @Override
            public void onNext(PayResultBean o) {
                // Only the exact string 9000 counts as success; a null result or any other status
                // falls through to the error tip.
                if (o != null && TextUtils.equals(o.getResultStatus(), "9000")) {
                    // 跳转支付成功页面
                    paySucceed();
                } else {
                    // 错误提示
                    String tips = mContext.getString(R.string.net_error);
                    if (o != null) {
                        // The result's memo is shown through checkString, with the net_error text
                        // given as the fallback.
                        tips = EmptyUtil.checkString(o.getMemo(), tips);
                    }
                    ToastUtil.showCenterSingleMsg(tips);
                }
            }
        });
    }

    @Override
    public void getAliPayInfo(String id) {
        view.showLoading(null);
        addSubscription(model.getAliPayInfo(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // The payment string is redata's toString, passed straight to aliPay; a missing
                // redata is handled the same way as a failed result.
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    aliPay(model.getRedata().toString());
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
    public void getWXPayInfo(String id) {
        view.showLoading(null);
        addSubscription(model.getWXPayInfo(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    wxPay(model.getResultBean(WxPayBean.class));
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

    private void wxPay(WxPayBean resultBean) {
        // Errors from the WeChat payment request show the net_error tip, the same as in aliPay.
        addSubscription(model.wxPay(resultBean), new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showCenterSingleMsg(mContext.getString(R.string.net_error));
            }

            @Override
            public void onNext(Boolean o) {
                ToastUtil.showCenterSingleMsg("" + o);
            }
        });
    }

    @Override
    public void loadJifunBalance() {
        // Like loadPayWay, it shows no loading and ignores a non-succeeded result.
        addSubscription(model.getJifun(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    JifunBean resultBean = model.getResultBean(JifunBean.class);
                    view.showJifun(resultBean);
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

    @Override
    public void integral(String id) {
        view.showLoading(null);
        addSubscription(model.integralPay(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // paySucceed runs before view.loadIntegralPay, so the view is notified after the
                // result screen has been started and this Activity has been asked to finish.
                if (model != null && model.isSucceed()) {
                    paySucceed();
                    view.loadIntegralPay();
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
    public void setCoupon(String coupon) {
        mCoupon = coupon;
    }

    /**
     * Requires mContext to be an Activity, since it is cast so the current screen can be finished
     * after PayResultActivity is started.
     */
    private void paySucceed() {
        Intent intent = new Intent(mContext, PayResultActivity.class);
        intent.putExtra("coupon", mCoupon);
        mContext.startActivity(intent);
        ((Activity)mContext).finish();
    }
}
