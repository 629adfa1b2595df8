/*
 * Declares the wheel game screen roles. The model returns CommonBean observables for game info and
 * a rank list, and the presenter parses them for the view.
 */
package com.ixmerex.norrerix.ui.game.constact;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.GameInfoBean;
import com.ixmerex.norrerix.bean.WheelRankBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface WheelContract {

    interface View extends BaseView {

        /**
         * loadInfo gets the result of getGameInfo(true), and gameAction gets the result of
         * getGameInfo(false).
         */
        void loadInfo(GameInfoBean bean);

        void gameAction(GameInfoBean bean);

        void loadRankList(List<WheelRankBean> wheelList);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isInfo sets both the request flag the model sends and which view callback receives the
         * result.
         */
        public abstract void getGameInfo(boolean isInfo);

        public abstract void getRankList();
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getGameInfo(boolean isInfo);

        public abstract Observable<CommonBean> getRankList();
    }

}
