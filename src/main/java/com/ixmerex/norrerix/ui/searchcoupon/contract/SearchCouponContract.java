/*
 * Declares the coupon search screen's pieces. The View shows hot and history words or hides
 * history, the Presenter loads both, and the Model supplies the hot-word request as an Observable
 * of CommonBean.
 */
package com.ixmerex.norrerix.ui.searchcoupon.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.NorreRixApp;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import java.util.List;

import rx.Observable;

public interface SearchCouponContract {
    interface View extends BaseView {
        void showHotList(List<String> hotWordList);

        void showHisotryList(List<String> historyList);

        void hideHistory();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void loadHotWord();

        public abstract void loadHistory(NorreRixApp app);

    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadHotWord();

    }
}
