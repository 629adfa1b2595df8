/*
 * Ties the rank screen together: the Presenter takes a channel, a sort order and a refresh flag,
 * the Model returns one page as an Observable of CommonBean, and the View either replaces its list
 * with setData or appends to it with addData.
 */
package com.ixmerex.norrerix.ui.rank.constract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.RankListBean;

import java.util.List;

import rx.Observable;

public interface RankContract {
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(String channelId,String order, boolean refresh);
    }

    interface View extends BaseView, IListView {
        void setData(List<RankListBean> data);

        void addData(List<RankListBean> data);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getData(String channelId,String order, String pageNo, String pageSize);
    }
}
