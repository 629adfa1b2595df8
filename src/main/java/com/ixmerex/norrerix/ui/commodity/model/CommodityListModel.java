/*
 * Loads a product page filtered by shop, type and brand ids, and a single product by id, through
 * apiService.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CommodityListContract;

import rx.Observable;

/**
 * describe：商品列表页
 */
public class CommodityListModel extends CommodityListContract.Model{


    @Override
    public Observable<CommonBean> getCommodityList(String shopId, String typeId, String brandId, int pageIndex, int pageSize) {
        return apiService.getProductList("rest_product_list", shopId, typeId,brandId, String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    /**
     * This overload returns product detail, not a list: it sends the same action and call as
     * CommodityModel.getCommodityDetail.
     */
    @Override
    public Observable<CommonBean> getCommodityList(String pid) {
        return apiService.getCommodityDetail("rest_product_show", pid);
    }
}
