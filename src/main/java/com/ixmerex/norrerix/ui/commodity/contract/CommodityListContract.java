/*
 * Both model and presenter declare overloaded getCommodityList methods. The paged presenter
 * overload takes a refresh flag instead of page index and size, so the presenter keeps the page
 * state. Results go to loadCommodityList or addCommodityList.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

/**
 * Product list contract with two queries: one by product id and one by shop, category and brand
 * with paging.
 */
public interface CommodityListContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCommodityList(String pid);

        public abstract Observable<CommonBean> getCommodityList(
                String shopId, String categoryId, String brandId, int pageIndex, int pageSize);

    }

    interface View extends BaseView, IListView {
        void loadCommodityList(List<NativeCommodityListBean> list);

        void addCommodityList(List<NativeCommodityListBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * The overload without paging arguments.
         */
        public abstract void getCommodityList(String pid);

        public abstract void getCommodityList(
                String shopId, String categoryId, String brandId, boolean refresh);

    }

}
