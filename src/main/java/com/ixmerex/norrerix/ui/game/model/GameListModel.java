/*
 * Supplies the game list by building a layout-list request on ApiService with fixed keys. The
 * presenter subscribes to it.
 */
package com.ixmerex.norrerix.ui.game.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;

import rx.Observable;

public class GameListModel extends GameListContract.Model {

    @Override
    public Observable<CommonBean> getGameList() {
        return apiService.getLayout("rest_layout_list", "games_layout_list");
    }
}
