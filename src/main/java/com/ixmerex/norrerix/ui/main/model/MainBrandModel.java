/*
 * Requests one page of the topic/brand list with three empty filters and a fixed page size of 10;
 * the page number is sent as a string.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainBrandFragmentContract;

import rx.Observable;

public class MainBrandModel extends MainBrandFragmentContract.Model {

    @Override
    public Observable<CommonBean> getBrandList(int page) {
        return apiService.getBrandList("rest_topic_list", "","","",page+"","10");
    }
}
