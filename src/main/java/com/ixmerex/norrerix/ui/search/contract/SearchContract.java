/*
 * Declares the model, view and presenter roles for the search landing screen. The model yields hot
 * words as an Observable of CommonBean. The presenter fetches hot words and loads history through
 * the app object, and the view shows those lists or hides the history section.
 */
package com.ixmerex.norrerix.ui.search.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface SearchContract {
    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getHotWord();
    }

    interface View extends BaseView {
        void showHotList(List<String> hotList);
        void showHisotryList(List<String> historyList);
        /**
         * SearchFragment calls this after the stored history is deleted, so the section collapses
         * without waiting for a reload.
         */
        void hideHistory();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getHotList();
        public abstract void loadHistory(NorreRixApp norreRixApp);
    }
}
