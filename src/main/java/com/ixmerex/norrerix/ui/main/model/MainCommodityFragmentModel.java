/*
 * Queries goods search data with keyword, category, sort and paging strings.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommodityBean;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;

import rx.Observable;

public class MainCommodityFragmentModel extends MainCommodityFragmentContract.Model {
    @Override
    public Observable<CommodityBean> getMainData(String q, String cat, String sort, String page_no, String page_size) {
        return apiService.getMainData("tbk_item_get", q, cat, sort, page_no, page_size);

    }

    @Override
    public Observable<CommodityBean> getTicketData(String q, String cat, String sort, String page_no, String page_size) {
        // Same call as getMainData with a different action name, so both return CommodityBean.
        return apiService.getMainData("tbk_dg_item_coupon_get", q, cat, sort, page_no, page_size);
    }


}
