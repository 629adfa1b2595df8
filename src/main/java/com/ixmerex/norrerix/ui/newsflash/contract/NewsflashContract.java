/*
 * Ties the newsflash screen's model, presenter and view together. The model returns observables
 * for banner plus news and for a single news page. The presenter offers a full load and a
 * next-page load. The view receives the banner, the first page, appended pages, and load-more end
 * or failure.
 */
package com.ixmerex.norrerix.ui.newsflash.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NewsflashBean;

import java.util.List;

import rx.Observable;

public interface NewsflashContract {

    abstract class Model extends AppBaseModel {
        public abstract Observable getBannerAndNews(int page, int pageSize);
        public abstract Observable<CommonBean> getNewsList(int page, int pageSize);
    }

    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void loadData();
        public abstract void loadNews();
    }

    interface View extends BaseView{

        void showBanner(List<MainBannerBean.RedataBean> list);

        void showNewsList(List<NewsflashBean> list);
        void noMore();
        void loadMoreFail();
        void loadMore(List<NewsflashBean> list);
    }
}
