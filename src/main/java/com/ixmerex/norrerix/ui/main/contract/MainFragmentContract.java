/*
 * Declares the roles for the home feed, a mixed list of MultiItemEntity rows. The model offers the
 * assembled list plus separate item, scrolling-ad and banner requests, while the presenter exposes
 * a single getMainData with no paging argument. Its view does not extend IListView, so it reports
 * paging only through setNoMore and refreshFinish.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.MainItemBean;

import java.util.List;

import rx.Observable;

public interface MainFragmentContract {
    interface View extends BaseView {
        void loadMainData(List<MultiItemEntity> list);

        void setNoMore(boolean noMore);

        void refreshFinish();
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<List<MultiItemEntity>> getData();

        public abstract Observable<MainItemBean> getMainItem(String id);

        public abstract Observable<MainItemBean> getScrollADList();

        public abstract Observable<MainBannerBean> getBanner();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getMainData();
    }
}
