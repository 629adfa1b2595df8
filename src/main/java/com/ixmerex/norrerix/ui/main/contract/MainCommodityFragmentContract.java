/*
 * Declares the roles for a commodity search list screen. The presenter takes a keyword, category,
 * sort and layout type, asks the model for a page, and passes the reply's items to the view
 * together with their page. Unlike most contracts here, the model returns a typed CommodityBean
 * rather than a CommonBean, and the paging values travel as strings.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.bean.CommodityListBean;

import java.util.List;

import rx.Observable;

public interface MainCommodityFragmentContract {
    interface View extends BaseView, IListView {
        /**
         * url is the reply's token URL, which the list appends to every item link.
         */
        void loadMainData(String url, List<CommodityListBean> data, int page);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Page and size are strings, so the presenter has to turn its numeric counters into text
         * before it calls this.
         */
        public abstract Observable<CommodityBean> getMainData(String keyWord,
                                                              String category,
                                                              String sort,
                                                              String page,
                                                              String size);

        /**
         * Takes the same five string arguments and returns the same reply type as getMainData, so
         * a caller can switch between the two without reshaping its input.
         */
        public abstract Observable<CommodityBean> getTicketData(String keyWord,
                                                                String category,
                                                                String sort,
                                                                String page,
                                                                String size);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isRefresh marks a first-page load as opposed to loading more.
         */
        public abstract void getMainData(String keyWord, String category, String sort, boolean isRefresh, String layoutType);
    }
}
