/*
 * Declares the model, presenter and view roles for a product search screen: the presenter fetches
 * through the model and reports only success or failure to the view through loadResult.
 */
package com.ixmerex.norrerix.ui.common.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommodityBean;

import rx.Observable;

public interface ALiH5Contract {
    abstract class Model extends AppBaseModel {
        /**
         * Page number and page size travel as strings and are passed unchanged into the request.
         */
        public abstract Observable<CommodityBean> getTicketData(String keyword, String category,String sort, String pageNo, String pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getTicketData(String keyword, String category, String sort,boolean isMore, String layoutType);
    }

    interface View extends BaseView, IListView {
        void loadResult(boolean isSuccess);
    }
}
