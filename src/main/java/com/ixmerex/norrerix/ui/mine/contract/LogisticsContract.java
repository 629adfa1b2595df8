package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.LogisticsBean;

import rx.Observable;

/**
 * Contract for the logistics tracking screen.
 */
public interface LogisticsContract {
    interface View extends BaseView {
        void showLogisticsInfo(LogisticsBean info);
    }

    abstract class Model extends AppBaseModel {
        /**
         * Takes the waybill number and the carrier, in that order (the screen's "id" and "type").
         */
        public abstract Observable<LogisticsBean> loadData(String expNo, String expName);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Arguments follow the same order as the model's loadData.
         */
        public abstract void loadData(String expNo, String expName);
    }
}
