/*
 * Declares the order and payment MVP roles, which share one Model. Presenter works with View to
 * load order details from an Intent, recompute postage when the address changes, and submit a
 * direct or a cart order that ends in goToPay. PayPresenter works with PayView to list pay ways,
 * show the jifun balance, pay by integral, and fetch AliPay or WX pay info for an order number.
 * Model calls return raw CommonBean except aliPay, which yields a PayResultBean, and wxPay, which
 * yields a Boolean.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import android.content.Context;
import android.content.Intent;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface OrderContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> loadAddress();

        public abstract Observable<CommonBean> getJifun();
        public abstract Observable<CommonBean> loadPayWay();

        public abstract Observable<CommonBean> integralPay(String orderNo);

        /**
         * Direct purchase order; unlike the cart order it takes one product id, its count and one
         * coupon id.
         */
        public abstract Observable<CommonBean> commitOrder(String aid, String
                pid, String num, String userNote, String couponId, String invoiceType,
                                                           String invoiceName, String invoiceDetail);

        /**
         * Cart checkout order, with the cart ids and coupon ids each in one string.
         */
        public abstract Observable<CommonBean> commitCartOrder(String aid, String
                cartIds, String userNote, String couponIds, String invoiceType, String invoiceName,
                                                               String invoiceDetail);

        /**
         * Takes a city together with a product id and count, all as strings.
         */
        public abstract Observable<CommonBean> getOrderInfo(String city, String
                pid, String num);

        public abstract Observable<CommonBean> getAliPayInfo(String orderNo);
        public abstract Observable<CommonBean> getWXPayInfo(String orderNo);

        /**
         * aliPay needs a Context and an order-info string, while wxPay takes a parsed WxPayBean.
         */
        public abstract Observable<PayResultBean> aliPay(String orderInfo, Context context);
        public abstract Observable<Boolean> wxPay(WxPayBean wxPayBean);

    }

    interface View extends BaseView {

        void showAddress(AddressBean addressBean);

        void showProductInfo(ArrayList<OrderInfo> orderInfoList);

        void showPostage(ArrayList<OrderInfo> orderInfoList);

        void goToPay(OrderToPayBean orderToPayBean);
    }

    /**
     * The payment screen's view, separate from the order view.
     */
    interface PayView extends BaseView {

        void loadIntegralPay();

        void showPayWay(List<PayWayBean> payWayBeanList);

        void showJifun(JifunBean jifunBean);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The order's input is read from the Intent rather than passed as typed arguments.
         */
        public abstract void loadOrderInfo(Intent intent);

        /**
         * The presenter calls the product gid where the model says pid; every value, the count
         * included, is a string.
         */
        public abstract void commitOrder(String aid, String
                gid, String num, String userNote, String couponId, String invoiceType,
                                         String invoiceName, String invoiceDetail);

        /**
         * gids stands where the model has cartIds.
         */
        public abstract void commitCartOrder(String aid, String
                gids, String userNote, String couponIds, String invoiceType, String invoiceName,
                                             String invoiceDetail);

        /**
         * Takes the chosen AddressBean; the new postage reaches the view through showPostage as an
         * OrderInfo list.
         */
        public abstract void updatePostage(AddressBean addressBean);

    }

    /**
     * Typed on PayView, so its results reach only PayView's callbacks, while Presenter reports to
     * View.
     */
    abstract class PayPresenter extends BasePresenter<Model, PayView> {

        public abstract void loadPayWay();

        public abstract void integral(String orderNo);

        public abstract void setCoupon(String coupon);

        /**
         * aliPay takes an info string, while the WX path starts from getWXPayInfo with an order
         * number; no wxPay method is declared here.
         */
        public abstract void aliPay(String info);
        public abstract void getWXPayInfo(String orderNo);
        public abstract void getAliPayInfo(String orderNo);

        public abstract void loadJifunBalance();
    }

}
