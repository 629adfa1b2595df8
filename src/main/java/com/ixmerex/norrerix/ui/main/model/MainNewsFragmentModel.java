/*
 * Loads one page of news digests with an empty category and a fixed page size of 10; the page
 * number is sent as a string.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;

import rx.Observable;

public class MainNewsFragmentModel extends MainNewsFragmentContract.Model {

    @Override
    public Observable<CommonBean> getNewsList(int page) {
        return apiService.getNewsList("rest_news_list_digest", "","" + page,"10");
    }


}
