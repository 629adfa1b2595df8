/*
 * Declares the roles for one order's detail screen: loading it by order number, and the same pay,
 * cancel and confirm-receipt actions as the order list, keyed by order id. The view receives the
 * parsed detail, payment data with the pay type, or a success callback.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;

import rx.Observable;

public interface OrderDetailContract {
    interface View extends BaseView {
        void showOrderDetail(OrderDetailBean orderDetail);
        void goToPay(OrderToPayBean data, int payType);
        void cancelSuccess();
        void confirmReceiveSuccess();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadData(String orderNo);
        public abstract Observable<CommonBean> payOrder(String orderId);
        public abstract Observable<CommonBean> cancelOrder(String orderId);
        public abstract Observable<CommonBean> confirmReceive(String orderId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadData(String orderNo);
        /**
         * payType is not passed to the model and reappears as the second argument of View.goToPay.
         */
        public abstract void payOrder(String orderId, int payType);
        public abstract void cancelOrder(String orderId);
        public abstract void confirmReceive(String orderId);
    }
}
