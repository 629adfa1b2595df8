/*
 * Forwards the three data requests of this screen to the inherited apiService and returns each
 * reply as an RxJava Observable for the presenters to subscribe to; the model keeps no state of
 * its own.
 */
package com.ixmerex.norrerix.ui.onsale.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;

import rx.Observable;

/**
 * Model for the on-sale screen; each call passes a fixed method name as the first request
 * argument.
 */
public class OnsaleModel extends OnsaleContract.Model {


    @Override
    public Observable<CommonBean> getSubjectList(String favoritesId, int page_no, int page_size) {
        // Paging values go out as decimal strings, so page 2 with size 20 is sent as "2" and "20".
        return apiService.getSubjectList("tbk_uatm_favorites_item_get", favoritesId, String.valueOf(page_no), String.valueOf(page_size));
    }

    @Override
    public Observable<CommonBean> loadTitleData(String layoutType) {
        return apiService.getLayout("rest_layout_list", layoutType);
    }

    @Override
    public Observable<MainBannerBean> getBanner() {
        return apiService.getBanner("rest_banners_list", "tejia_benner");
    }
}
