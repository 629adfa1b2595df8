/*
 * Declares the roles for a paged prize record list, where the model fetches one page by index and
 * size.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.PrizeRecordBean;

import java.util.List;

import rx.Observable;

public interface PrizeRecordContract {
    interface View extends BaseView, IListView {
        /**
         * Two list callbacks take the place of the isRefresh flag that the other list views in
         * this package receive.
         */
        void showList(List<PrizeRecordBean> list);
        void addList(List<PrizeRecordBean> list);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getData(int pageindex, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(boolean isRefresh);
    }
}
