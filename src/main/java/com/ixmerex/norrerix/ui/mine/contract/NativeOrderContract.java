/*
 * Declares the roles for a paged order list filtered by status, plus pay, cancel and
 * confirm-receipt actions on single orders. The presenter turns a status and refresh flag into the
 * model's page, size, date and keyword arguments, and the view gets rows, payment data or plain
 * success callbacks.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;

import java.util.List;

import rx.Observable;

public interface NativeOrderContract {
    interface View extends BaseView, IListView {
        void showList(List<NativeOrderBean> list, boolean isRefresh);
        /**
         * payType comes from Presenter.payOrder, since the model's payOrder takes only the order
         * id.
         */
        void goToPay(OrderToPayBean data, int payType);
        void cancelSuccess();
        void confirmReceiveSuccess();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getOrderList(int pageIndex, int pageSize, String status,
                                                            String startDate, String endDate, String keyword);
        public abstract Observable<CommonBean> payOrder(String orderId);
        public abstract Observable<CommonBean> cancelOrder(String orderId);
        public abstract Observable<CommonBean> confirmReceive(String orderId);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getOrderList(String orderStatus, boolean isRefresh);
        public abstract void payOrder(String orderId, int payType);
        public abstract void cancelOrder(String orderId);
        public abstract void confirmReceive(String orderId);
    }
}
