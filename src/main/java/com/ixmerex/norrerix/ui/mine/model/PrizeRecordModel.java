/*
 * Fetches one page of the user's prize records. The page index and size are turned into strings
 * for the request.
 */
package com.ixmerex.norrerix.ui.mine.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;

import rx.Observable;

public class PrizeRecordModel extends PrizeRecordContract.Model {

    @Override
    public Observable<CommonBean> getData(int pageindex, int pageSize) {
        return apiService.getPrizeRecordList("rest_game_lottoMyPrizeList", String.valueOf(pageindex), String.valueOf(pageSize));
    }
}
