/*
 * Declares the model-view-presenter contracts for the on-sale screens. One Model serves two
 * presenter and view pairs: a content pair that shows a banner and a paged product list, and a
 * title pair that builds tabs from layout data. Each presenter is typed on the Model and on the
 * view it attaches to.
 */
package com.ixmerex.norrerix.ui.onsale.contract;

import android.support.v4.app.Fragment;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.OnsaleBean;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public interface OnsaleContract {

    abstract class Model extends AppBaseModel {
        abstract public Observable<MainBannerBean> getBanner();
        abstract public Observable<CommonBean> loadTitleData(String layoutId);
        /**
         * Returns one page of a subject's products, chosen by page index and page size.
         */
        abstract public Observable<CommonBean> getSubjectList(String subjectId, int pageIndex, int pageSize);
    }

    interface View extends BaseView, IListView {
        void showBanner(List<MainBannerBean.RedataBean> redata);
        /**
         * Replaces the whole list; addList below appends a further page to it.
         */
        void showList(List<OnsaleBean> list);
        void addList(List<OnsaleBean> list);
    }

    abstract class Presenter extends BasePresenter<Model, OnsaleContract.View> {
        abstract public void loadBanner();
        abstract public void loadSubjectData(String subjectId, boolean loadMore);
    }

    interface TitleView extends BaseView {
        /**
         * The two icon maps hold the unselected and selected tab images, keyed by tab position
         * written as a string.
         */
        void showTitle(List<LayoutBean> layoutList, HashMap<String,GlideDrawable> defaultIcons, HashMap<String,GlideDrawable> selectIcons);
        /**
         * Gives the presenter the fragment that backs this view.
         */
        Fragment getFragment();
    }

    abstract class TitlePresenter extends BasePresenter<Model, OnsaleContract.TitleView> {
        abstract public void loadTitleData(String layoutId);
    }
}
