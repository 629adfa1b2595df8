/*
 * Drives the wheel screen. getGameInfo shows a loading dialog, fetches game info, passes the
 * GameInfoBean to loadInfo or gameAction depending on isInfo, and toasts failure messages.
 * getRankList fetches the rank list without a dialog and calls loadRankList only with a non-empty
 * list. Its failures and empty results are ignored.
 */
package com.ixmerex.norrerix.ui.game.presenter;

import com.google.gson.reflect.TypeToken;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.ui.game.constact.WheelContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import java.util.List;

public class WheelPresenter extends WheelContract.Presenter {

    @Override
    public void getGameInfo(final boolean isInfo) {
        view.showLoading(null);
        addSubscription(model.getGameInfo(isInfo), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                // This receives the raw result before the success check, including a null one.
                ResultMsgUtil.showLoginOutDialog(mContext, model);
                // A null or unsuccessful result is passed to showMsg and stops here, so neither
                // view callback runs.
                if (model == null || !model.isSucceed()) {
                    ResultMsgUtil.showMsg(model);
                    return;
                }

                GameInfoBean gameInfoBean = model.getResultBean(GameInfoBean.class);
                // If getResultBean yields null, neither callback is called.
                if (gameInfoBean != null) {
                    if (isInfo) {
                        view.loadInfo(gameInfoBean);
                    }else {
                        view.gameAction(gameInfoBean);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                // Pairs with the showLoading call at the start of getGameInfo.
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRankList() {
        // Unlike getGameInfo, no loading dialog is shown here and failures produce no message.
        addSubscription(model.getRankList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                if (model == null || !model.isSucceed()) {
                    return;
                }

                List<WheelRankBean> wheelRankBeanList = model.getListResultBean(new TypeToken<List<WheelRankBean>>() {});
                if (EmptyUtil.isEmpty(wheelRankBeanList)) return;
                view.loadRankList(wheelRankBeanList);
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
