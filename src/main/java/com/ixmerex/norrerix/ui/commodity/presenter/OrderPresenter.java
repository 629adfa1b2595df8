/*
 * Drives the order confirmation screen. loadOrderInfo fetches the user's address and shows it,
 * then fetches order info for that address's city and the product from the Intent. updatePostage
 * re-queries the same info for a newly picked address and sends it to the view as postage.
 * commitOrder and commitCartOrder submit an order and hand the returned payment data to
 * view.goToPay. The product id and count come from the Intent stored by loadOrderInfo, so it must
 * run before updatePostage.
 */
package com.ixmerex.norrerix.ui.commodity.presenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.ArrayList;

public class OrderPresenter extends OrderContract.Presenter {

    /**
     * Intent the screen was opened with; set by loadOrderInfo and read for the product_bean and
     * product_count extras by loadByAddress and updatePostage, which use it without a null check.
     */
    private Intent mIntent;

    @Override
    public void loadOrderInfo(Intent intent) {
        // Loading stays up across both requests: onFinish here is empty, and loading is hidden on
        // failure or a non-succeeded address result, or else by loadByAddress's onFinish.
        view.showLoading("");
        mIntent = intent;
        addSubscription(model.loadAddress(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model.isSucceed()) {
                    // If the result bean is null it is still shown, and loadByAddress then sends a
                    // null city rather than skipping the order query.
                    AddressBean addressBean = model.getResultBean(AddressBean.class);
                    view.showAddress(addressBean);
                    // 查询订单信息
                    loadByAddress(addressBean);
                } else {
                    view.dismissLoading();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
                view.dismissLoading();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Second step of loadOrderInfo: queries order info for the address's city plus the product id
     * and count from the stored Intent, and sends the list to view.showProductInfo. A null address
     * gives a null city.
     */
    private void loadByAddress(AddressBean addressBean) {
        String pid = EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        String count = EmptyUtil.checkString(mIntent.getStringExtra("product_count"));
        String city = addressBean == null ? null : addressBean.getCity();
        addSubscription(model.getOrderInfo(city, pid, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    ArrayList<OrderInfo> orderInfoList = model.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {});
                    view.showProductInfo(orderInfoList);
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
    public void updatePostage(AddressBean addressBean) {
        // Same request as loadByAddress with its own loading indicator, but the list goes to
        // view.showPostage instead of showProductInfo.
        view.showLoading("");
        String pid = EmptyUtil.checkString(mIntent.getStringExtra("product_bean"));
        String count = EmptyUtil.checkString(mIntent.getStringExtra("product_count"));
        String city = addressBean == null ? null : addressBean.getCity();
        addSubscription(model.getOrderInfo(city, pid, count), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (!ResultMsgUtil.checkSuccess(model)) {
                    ResultMsgUtil.showMsg(model);
                } else {
                    ArrayList<OrderInfo> orderInfoList = model.getListResultBean(new TypeToken<ArrayList<OrderInfo>>() {});
                    view.showPostage(orderInfoList);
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
    public void commitOrder(String aid, String gid, String num, String userNote, String couponId, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        // A succeeded result carries the payment data as an OrderToPayBean; a failed one only
        // shows its message and nothing is passed to the view.
        addSubscription(model.commitOrder(aid, gid, num, userNote, couponId, invoiceType, invoiceName, invoiceDetail), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    OrderToPayBean orderToPayBean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(orderToPayBean);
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
    public void commitCartOrder(String aid, String gids, String userNote, String couponIds, String invoiceType, String invoiceName, String invoiceDetail) {
        view.showLoading("");
        // Cart variant: takes gids and couponIds strings instead of gid, num and couponId, and
        // handles the result exactly as commitOrder does.
        addSubscription(model.commitCartOrder(aid, gids, userNote, couponIds, invoiceType, invoiceName, invoiceDetail), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (ResultMsgUtil.checkSuccess(model)) {
                    OrderToPayBean orderToPayBean = model.getResultBean(OrderToPayBean.class);
                    view.goToPay(orderToPayBean);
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
