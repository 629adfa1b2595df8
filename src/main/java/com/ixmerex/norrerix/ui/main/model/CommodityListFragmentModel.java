/*
 * Data source for commodity-list screens: a paged product list filtered by shop, category and
 * brand, a single product's details by id, and the self-run banner. Each method only forwards an
 * action name and its arguments to apiService.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;

import rx.Observable;

public class CommodityListFragmentModel extends CommodityListFragmentContract.Model {

    @Override
    public Observable<CommonBean> getCommodityList(String shopId, String categoryId, String brandId, int page, int pageSize) {

        // Page and page size go out as decimal strings, for example page 2 and size 20 become "2"
        // and "20".
        return apiService.getProductList("rest_product_list", shopId,categoryId,brandId,String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public Observable<CommonBean> getCommodityList(String pid) {
        return apiService.getCommodityDetail("rest_product_show",pid);
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list","ziying_benner");
    }
}
