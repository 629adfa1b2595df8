/*
 * Manages the cart: listing it, checking items per product, per shop or all at once, and deleting
 * items, each as one apiService call.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.ShoppingCartContract;

import rx.Observable;

/**
 * describe：购物车
 */
public class ShoppingCartModel extends ShoppingCartContract.Model {

    @Override
    public Observable<CommonBean> getShoppingCartList() {
        return apiService.getShoppingCartList("rest_product_cartList");
    }

    @Override
    public Observable<CommonBean> checkCommodityOfShop(String sid, int check) {
        // The int check flag is sent as a string, e.g. 1 becomes "1"; allChoose converts the same
        // way.
        return apiService.updateShoppingCartOfShop("rest_product_cartCheckByShow", sid, String.valueOf(check));
    }

    @Override
    public Observable<CommonBean> checkCommodity(String pid, String check, String num) {
        // The service takes quantity before the check flag, the reverse of this method's parameter
        // order.
        return apiService.updateShoppingCart("rest_product_cartEdit", pid, num, check);
    }

    @Override
    public Observable<CommonBean> allChoose(int checkAll) {
        return apiService.chooseAllShoppCart("rest_product_cartCheckAll", String.valueOf(checkAll));
    }

    @Override
    public Observable<CommonBean> delete(String ids) {
        return apiService.deleteShoppCart("rest_product_cartDel", ids);
    }
}
