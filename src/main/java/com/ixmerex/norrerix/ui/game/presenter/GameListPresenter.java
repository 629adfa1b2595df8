/*
 * Loads the game list through the model and sends the outcome to the view. A non-empty LayoutBean
 * list goes to loadGameList, and a refresh that yields no data shows the empty state. The loading
 * indicator is dismissed in onFinish.
 */
package com.ixmerex.norrerix.ui.game.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.game.constact.GameListContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class GameListPresenter extends GameListContract.Presenter {

    @Override
    public void getGameList(final boolean isRefresh) {
        addSubscription(model.getGameList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // When isRefresh is false, an unsuccessful or empty result returns without
                // touching the view, so the list already shown stays as it is.
                if (!ResultMsgUtil.checkDataSuccess(model)){
                    if (isRefresh) view.noData(true);
                    return;
                }
                List<LayoutBean> layoutBeen = model.getListResultBean(new TypeToken<List<LayoutBean>>() {});
                if (EmptyUtil.isEmpty(layoutBeen)) {
                    if (isRefresh) view.noData(true);
                    return;
                }
                view.loadGameList(layoutBeen);
            }

            @Override
            public void onFailure(String msg) {
                // Unlike the success path, a failed request shows the empty state even when it was
                // not a refresh.
                view.noData(true);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
