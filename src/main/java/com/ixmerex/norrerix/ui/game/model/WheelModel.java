/*
 * Builds the two wheel requests on ApiService. Nothing is subscribed here, because the presenter
 * does that.
 */
package com.ixmerex.norrerix.ui.game.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;

import rx.Observable;

public class WheelModel extends WheelContract.Model {

    @Override
    public Observable<CommonBean> getGameInfo(boolean isInfo) {
        // isInfo is sent as "1" when true and "0" when false.
        return apiService.getGameInfo("rest_game_lottoPrize", isInfo ? "1" : "0", "dzp");
    }

    @Override
    public Observable<CommonBean> getRankList() {
        // Every argument is fixed, so repeated calls send the same request.
        return apiService.getGameRank("rest_game_lottoPrizeList", "dzp", "1", "20");
    }
}
