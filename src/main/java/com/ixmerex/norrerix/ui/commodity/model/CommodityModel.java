/*
 * Serves the product-detail screen: loading one product, setting its cart quantity, and adding it
 * to or removing it from favorites, each a single apiService call.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityContract;

import rx.Observable;

/**
 * describe：商品详情model
 */
public class CommodityModel extends CommodityContract.Model{

    @Override
    public Observable<CommonBean> getCommodityDetail(String pid) {
        return apiService.getCommodityDetail("rest_product_show", pid);
    }

    @Override
    public Observable<CommonBean> updateShoppingCart(String pid, String num) {
        // The last argument is fixed at "1"; ShoppingCartModel.checkCommodity fills that slot with
        // its check value instead.
        return apiService.updateShoppingCart("rest_product_cartEdit", pid, num, "1");
    }

    @Override
    public Observable<CommonBean> deleteCollect(String id) {
        return apiService.deleteCollect("rest_favorites_delete_1", id);
    }

    @Override
    public Observable<CommonBean> addCollect(String id) {
        return apiService.addCollect("rest_favorites_add",id,  "1", "");
    }
}
