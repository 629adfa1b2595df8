/*
 * Drives checkout: it loads the default address, payment types and points, submits an order for
 * one product or for cart items, fetches payment parameters by order id, and pays through Alipay,
 * WeChat Pay or points. Server calls return CommonBean Observables from apiService. The two SDK
 * payments are wrapped in single-item Observables built with AsyncOnSubscribe.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PayResultBean;
import com.ixmerex.norrerix.bean.WxPayBean;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;

import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.observables.AsyncOnSubscribe;

/**
 * describe：订单提交到支付
 */
public class OrderModel extends OrderContract.Model {

    @Override
    public Observable<CommonBean> loadAddress() {
        return apiService.getByAction("rest_address_getDefault");
    }

    @Override
    public Observable<CommonBean> loadPayWay() {
        return apiService.getByAction("rest_order_payType");
    }

    @Override
    public Observable<CommonBean> commitOrder(String aid, String pid, String num, String userNote,
                                              String couponId, String invoiceType, String invoiceName, String invoiceDetail) {
        // Single-product checkout sends a product id and quantity; commitCartOrder below sends
        // cart ids instead and takes plural coupon ids.
        return apiService.commitOrder("rest_order_addNow", aid, pid, num, userNote, couponId, invoiceType, invoiceName, invoiceDetail);
    }

    @Override
    public Observable<CommonBean> commitCartOrder(String aid, String cartIds, String userNote,
                                                  String couponIds, String invoiceType, String invoiceName, String invoiceDetail) {
        return apiService.commitCartOrder("rest_order_addCart", aid, cartIds, userNote, couponIds, invoiceType, invoiceName, invoiceDetail);
    }

    @Override
    public Observable<CommonBean> getOrderInfo(String city, String pid, String num) {
        return apiService.getOrderInfo("rest_product_orderGoods", city,pid,num);
    }

    @Override
    public Observable<PayResultBean> aliPay(String info,Context context) {
        // AsyncOnSubscribe calls next when items are requested, so the SDK call runs on
        // subscription, not when this Observable is created; each next emits one inner Observable.
        return Observable.create(new AsyncOnSubscribe<Object,PayResultBean>() {


            @Override
            protected Object generateState() {
                // No state is needed; the null is passed into next and ignored.
                return null;
            }

            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends PayResultBean>> observer) {
                // The context must be an Activity, otherwise this cast throws ClassCastException.
                PayTask alipay = new PayTask((Activity) context);
                // payV2 waits until the Alipay flow finishes and returns its result as a map, so
                // subscribe on a background thread.
                Map<String, String> result = alipay.payV2(info, true);

                PayResultBean payResult = new PayResultBean(result);
                observer.onNext(Observable.just(payResult));
                // Completing right after one emission ends the stream, so next is not called again
                // and payment runs once.
                observer.onCompleted();
                return null;
            }
        });
    }

    @Override
    public Observable<CommonBean> getJifun() {
        return apiService.getByAction("rest_user_jifunSeller");
    }

    @Override
    public Observable<CommonBean> getAliPayInfo(String oid) {
        return apiService.aliPay("rest_order_zfb_pay", oid);
    }

    @Override
    public Observable<CommonBean> getWXPayInfo(String oid) {
        return apiService.wxPay("rest_order_wx_pay", oid);
    }

    @Override
    public Observable<Boolean> wxPay(WxPayBean resultBean) {
        return Observable.create(new AsyncOnSubscribe<Object, Boolean>() {
            @Override
            protected Object generateState() {
                return null;
            }

            @Override
            protected Object next(Object state, long requested, Observer<Observable<? extends Boolean>> observer) {
                // The API is created with the application context and no app id; registerApp then
                // uses the id the server sent.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(NorreRixApp.appContext, null);
                msgApi.registerApp(resultBean.getAppid());
                // Each PayReq field is copied unchanged from the server-supplied WxPayBean.
                PayReq request = new PayReq();
                request.appId = resultBean.getAppid();
                request.partnerId = resultBean.getPartnerid();
                request.prepayId = resultBean.getPrepayid();
                request.packageValue = resultBean.getPackageX();
                request.nonceStr = resultBean.getNonceStr();
                request.timeStamp = resultBean.getTimeStamp();
                request.sign = resultBean.getSign();
                // The emitted boolean is sendReq's result, which reports whether the request
                // reached WeChat, not whether payment succeeded.
                observer.onNext(Observable.just(msgApi.sendReq(request)));
                observer.onCompleted();
                return null;
            }
        });
    }

    @Override
    public Observable<CommonBean> integralPay(String oid) {
        return apiService.integralPay("rest_order_jifen_pay", oid);
    }
}
