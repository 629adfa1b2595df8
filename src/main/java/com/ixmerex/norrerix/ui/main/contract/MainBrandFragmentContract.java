/*
 * Declares the roles for a paged brand list: the presenter asks the model for a page number and
 * passes the brands back together with that page, so the view can tell a first page from a later
 * one.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.BrandListBean;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface MainBrandFragmentContract {
    interface View extends BaseView, IListView {
        /**
         * MainBrandFragment replaces its rows when page is 1 and appends them otherwise.
         */
        void loadBrandList(List<BrandListBean> list, int page);

        void setNoMore(boolean noMore);

        void refreshFinish();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getBrandList(int page);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getBrandList(boolean isRefresh);
    }
}
