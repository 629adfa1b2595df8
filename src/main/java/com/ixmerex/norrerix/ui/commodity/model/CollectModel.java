/*
 * Supplies the favorites screen with a paged list of saved products and a delete call, both
 * Observables from apiService.
 */
package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.commodity.contract.CollectContract;

import rx.Observable;

/**
 * describe：商品收藏夹model
 */
public class CollectModel extends CollectContract.Model{

    @Override
    public Observable<CommonBean> getCollect(int pageIndex, int pageSize) {
        // Page numbers go out as strings, e.g. 2 and 10 become "2" and "10".
        return apiService.getCollectList("rest_favorites_list_1", String.valueOf(pageIndex), String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> delete(String ids) {
        return apiService.deleteCollect("rest_favorites_delete_1", ids);
    }
}
