/*
 * Declares the view, model and presenter roles for a paged jifun record list, where the model
 * returns raw CommonBean results and the view gets parsed rows with a refresh flag.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunRecordBean;

import java.util.List;

import rx.Observable;

public interface JifunRecordContract {
    interface View extends BaseView, IListView {
        void showJifunRecord(List<JifunRecordBean> listResultBean, boolean isRefresh);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadData(String jifunZf, String startDate, int pageIndex, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes no page index, start date or page size, so the presenter supplies those model
         * arguments itself.
         */
        public abstract void loadData(String jifunZf, boolean isInit);
    }
}
