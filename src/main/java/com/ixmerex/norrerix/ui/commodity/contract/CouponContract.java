/*
 * Declares MVP roles for a coupon list filtered by a status string with paging, plus cancelling
 * and paying for a coupon. The presenter's payCoupon takes jifun and title, which the model call
 * does not. The presenter must hold them until goToPay hands them on with the payment data.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface CouponContract {

    abstract class Model extends BaseModel<ApiService> {

        /**
         * status is a plain String passed down from the presenter's getCouponList.
         */
        public abstract Observable<CommonBean> getCouponList(String status, int pageIndex, int pageSize);

        public abstract Observable<CommonBean> cancelCoupon(String id);

        public abstract Observable<CommonBean> payCoupon(String id);

        public abstract Observable<CommonBean> getRepayInfo(String payId);
    }

    interface View extends BaseView, IListView {

        void showList(List<CouponBean> couponList);

        void addList(List<CouponBean> couponList);

        /**
         * Lets the presenter set the view's refresh state.
         */
        void setRefresh(boolean isRefresh);

        /**
         * jifun and title go with the payment data so the pay screen can show them.
         */
        void goToPay(OrderToPayBean orderToPayBean, int jifun, String title);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCouponList(boolean refresh, String status);

        public abstract void cancelCoupon(String id);

        public abstract void payCoupon(String id, int jifun, String title);

    }

}
