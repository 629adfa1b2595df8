/*
 * Fetches one rank page from the API service under a fixed method name, passing the order, page
 * number and page size as strings.
 */
package com.ixmerex.norrerix.ui.rank.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;

import rx.Observable;

public class RankModel extends RankContract.Model {
    @Override
    public Observable<CommonBean> getData(String channelId,String order, String pageNo, String pageSize) {
        return apiService.getRankList("rest_tbk_coupon_rankList", order,pageNo,pageSize);
    }
}
