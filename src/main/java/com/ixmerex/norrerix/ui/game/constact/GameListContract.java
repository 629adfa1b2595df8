/*
 * Declares the view, presenter and model roles for the game list screen. The presenter subscribes
 * to the model's CommonBean observable and hands the parsed LayoutBean list to the view.
 */
package com.ixmerex.norrerix.ui.game.constact;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.net.ApiService;

import java.util.List;

import rx.Observable;

public interface GameListContract {

    interface View extends BaseView, IListView {
        /**
         * GameListPresenter calls this only with a non-empty list. Empty or failed results go to
         * noData instead.
         */
        void loadGameList(List<LayoutBean> beanList);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The flag tells whether this load is a refresh.
         */
        public abstract void getGameList(boolean isRefresh);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> getGameList();
    }

}
