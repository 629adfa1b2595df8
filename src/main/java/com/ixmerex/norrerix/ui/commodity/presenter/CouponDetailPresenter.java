/*
 * Starts paying for a coupon with two chained requests. getData fetches the coupon detail, and on
 * success it passes the detail's pay id and buyJifun value to payCoupon. payCoupon parses its
 * response into an OrderToPayBean and sends it to the view together with that value. Each step
 * opens a loading indicator and closes one in its onFinish, and each reports server errors or
 * network failures as messages.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.CouponDetailContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class CouponDetailPresenter extends CouponDetailContract.Presenter {

    @Override
    public void getData(String id) {
        view.showLoading("");
        addSubscription(model.getData(id), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    CouponDetailBean bean = model.getResultBean(CouponDetailBean.class);
                    // The buyJifun value is not sent with the request; it is only carried through
                    // to goToPay.
                    payCoupon(bean.getPayId(), bean.getBuyJifun());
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
    public void payCoupon(String pid, final int jifun) {
        view.showLoading("");
        addSubscription(model.payCoupon(pid), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model != null && model.isSucceed()) {
                    OrderToPayBean bean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(bean,jifun);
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
