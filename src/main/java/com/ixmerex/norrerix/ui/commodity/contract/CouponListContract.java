/*
 * Declares MVP roles for a paged coupon list and buying one coupon by id. The presenter's refresh
 * flag stands in for the model's page index and size, and results go to showList or addList.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface CouponListContract {

    abstract class Model extends BaseModel<ApiService> {

        /**
         * Page index and size are computed by the presenter from its refresh flag.
         */
        public abstract Observable<CommonBean> getList(int pageIndex, int pageSize);

        public abstract Observable<CommonBean> buyCoupon(String id);
    }

    interface View extends BaseView, IListView {

        void showList(List<CouponListBean> couponListBeans);

        void addList(List<CouponListBean> couponListBeans);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getList(boolean refresh);

        public abstract void buyCoupon(String id);

    }

}
