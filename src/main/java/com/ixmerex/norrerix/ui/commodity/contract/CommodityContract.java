/*
 * Declares the product-detail MVP roles: fetch a product, add or remove it from the collect list,
 * and change its cart count. Each presenter method matches a model call of the same name and
 * arguments. The view gets a parsed NativeCommodityBean for the detail, but the CommonBean itself
 * for collect and cart results.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface CommodityContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getCommodityDetail(String productId);

        public abstract Observable<CommonBean> addCollect(String productId);

        public abstract Observable<CommonBean> deleteCollect(String productId);

        /**
         * The cart count is passed as a String, not a number.
         */
        public abstract Observable<CommonBean> updateShoppingCart(String productId, String cartNum);

    }

    interface View extends BaseView {

        void loadCommodityDetail(NativeCommodityBean bean);

        /**
         * Serves both addCollect and deleteCollect results, told apart by isCollect.
         */
        void loadDeleteResult(CommonBean commonBean, boolean isCollect);

        void loadUpdateShoppingCart(CommonBean commonBean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getCommodityDetail(String productId);

        public abstract void addCollect(String productId);

        public abstract void deleteCollect(String productId);

        public abstract void updateShoppingCart(String productId, String cartNum);

    }

}
