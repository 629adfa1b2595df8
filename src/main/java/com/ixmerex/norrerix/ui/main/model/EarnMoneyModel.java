/*
 * Fetches one page of money-making news through the shared news-list call, with an empty category
 * argument and the paging numbers sent as strings.
 */
package com.ixmerex.norrerix.ui.main.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;

import rx.Observable;

public class EarnMoneyModel extends EarnMoneyContract.Model {
    @Override
    public Observable<CommonBean> getData(int page, int pageSize) {
        return apiService.getNewsList("rest_news_make_money", "",String.valueOf(page),String.valueOf(pageSize));
    }
}
