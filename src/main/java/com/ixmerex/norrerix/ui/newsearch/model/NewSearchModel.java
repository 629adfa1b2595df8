/*
 * Fetches one page of news search results by passing the search key, sort order, page and page
 * size to the API service, the numbers as strings.
 */
package com.ixmerex.norrerix.ui.newsearch.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;

import rx.Observable;

public class NewSearchModel extends NewSearchContract.Model {
    @Override
    public Observable<CommonBean> loadData(String key, String orderBy, int page, int pageSize) {
        return apiService.getPaperList("rest_news_digest_search",key,orderBy,String.valueOf(page),String.valueOf(pageSize));
    }
}
