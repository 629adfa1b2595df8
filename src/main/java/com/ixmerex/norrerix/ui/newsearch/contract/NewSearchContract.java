package com.ixmerex.norrerix.ui.newsearch.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

import rx.Observable;

/**
 * Ties the news search list view, its presenter and the model that fetches pages by search word,
 * sort code and page.
 */
public interface NewSearchContract {

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> loadData(String key, String orderBy, int curPage, int pageSize);
    }

    interface View extends BaseView, IListView {
        void showList(List<NewsflashBean> list);

        void addList(List<NewsflashBean> list);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * isRefresh true reloads from the first page and replaces the list; false appends the next
         * page.
         */
        public abstract void loadData(boolean isRefresh, String key, String orderBy);
    }
}
