/*
 * Declares MVP roles for one coupon's detail: fetch it by id and show it as a CouponDetailBean, or
 * start payment, which ends in the view's goToPay.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface CouponDetailContract {

    abstract class Model extends BaseModel<ApiService> {

        /**
         * Both model calls return a raw CommonBean; the presenter turns them into CouponDetailBean
         * or OrderToPayBean for the view.
         */
        public abstract Observable<CommonBean> getData(String id);

        public abstract Observable<CommonBean> payCoupon(String id);
    }

    interface View extends BaseView {

        void showData(CouponDetailBean couponDetailBean);

        void goToPay(OrderToPayBean orderToPayBean, int jifun);


    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getData(String id);

        /**
         * jifun is handed back to the view in goToPay without change.
         */
        public abstract void payCoupon(String id, int jifun);

    }

}
