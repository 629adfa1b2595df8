/*
 * Supplies the search screen's hot-word request: getHotWord asks apiService for the
 * "rest_product_keySelect" action and returns that Observable without subscribing.
 */
package com.ixmerex.norrerix.ui.search.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.search.contract.SearchContract;

import rx.Observable;

public class SearchModel extends SearchContract.Model {

    @Override
    public Observable<CommonBean> getHotWord() {
        return apiService.getByAction("rest_product_keySelect");
    }
}
