/*
 * Declares the cart screen's MVP roles around a flat list of MultiItemEntity rows, the same
 * element type as the adapter's data. Checking a shop or a product goes through the model, and the
 * view gets the result together with the bean that was checked, so it can update that row.
 * loadBlankPage is a separate view callback alongside the list.
 */
package com.ixmerex.norrerix.ui.commodity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.ShoppingCartListBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface ShoppingCartContract {

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> getShoppingCartList();

        public abstract Observable<CommonBean> checkCommodityOfShop(String shopId, int isCheck);

        /**
         * isCheck and num are strings here, while checkCommodityOfShop and allChoose take isCheck
         * as an int.
         */
        public abstract Observable<CommonBean> checkCommodity(String pid, String isCheck, String num);

        public abstract Observable<CommonBean> allChoose(int isCheck);

        public abstract Observable<CommonBean> delete(String cartIds);

    }

    interface View extends BaseView {

        void loadShoppingCartList(List<MultiItemEntity> list);

        void loadCheckCommodityOfShopResult(CommonBean commonBean, ShoppingCartListBean shoppingCartList);
        void loadCheckCommodity(CommonBean commonBean,ShoppingCartListBean.CartProductsBean cartProductsBean);

        void loadBlankPage();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getShoppingCartList();

        public abstract void checkCommodityOfShop(ShoppingCartListBean shoppingCartList);

        public abstract void checkCommodity(ShoppingCartListBean.CartProductsBean bean, String num);

        public abstract void allChoose(int isCheck);

        /**
         * The list type admits both header and product rows, and the presenter must build the
         * model's single cartIds string from it.
         */
        public abstract void delete(List<MultiItemEntity> deleteData);
    }

}
