/*
 * Declares the view, model and presenter roles for a commodity list screen. The presenter asks the
 * model for commodity pages and banners as RxJava Observables, then hands the results to the view,
 * which has one call to replace its rows and another to append to them. The model builds on
 * BaseModel typed with ApiService.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface CommodityListFragmentContract {
    interface View extends BaseView, IListView {

        void loadCommodityList(List<NativeCommodityListBean> commodityList);

        void addCommodityList(List<NativeCommodityListBean> commodityList);

        void showBanner(List<MainBannerBean.RedataBean> data);

    }

    abstract class Model extends BaseModel<ApiService> {

        /**
         * Both list overloads return the raw CommonBean, so turning a reply into the
         * NativeCommodityListBean list the view takes happens outside the model.
         */
        public abstract Observable<CommonBean> getCommodityList(String shopId, String categoryId, String brandId, int page, int pageSize);

        /**
         * Overload taking only a product id, with no shop, category, brand or paging.
         */
        public abstract Observable<CommonBean> getCommodityList(String pid);

        public abstract Observable<MainBannerBean> getBanner();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes no page or size, unlike the model call it drives, so the implementation keeps the
         * paging counters and uses isRefresh to restart them.
         */
        public abstract void getCommodityList(String shopId, String categoryId, String brandId, boolean isRefresh);

        public abstract void getCommodityList(String pid);

        public abstract void getBanner();
    }

}
