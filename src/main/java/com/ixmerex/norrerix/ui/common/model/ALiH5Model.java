/*
 * Implements the contract's model by forwarding a search to the shared API service, with a fixed
 * method name as the first argument.
 */
package com.ixmerex.norrerix.ui.common.model;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.ui.common.contract.ALiH5Contract;

import rx.Observable;

public class ALiH5Model extends ALiH5Contract.Model {
    @Override
    public Observable<CommodityBean> getTicketData(String keyword, String category,String sort, String pageNo, String pageSize) {
        return apiService.getMainData("tbk_dg_item_coupon_get",keyword, category,sort, pageNo, pageSize);
    }

}
