/*
 * Declares the roles for the main screen's start-up requests. The presenter fetches a page
 * address, version information and ad data, one model call each, and hands the typed results to
 * the view. Each model call returns a raw CommonBean, so the presenter unwraps it into a
 * SplashBean, UpdateVersionBean or AdBean before calling the view.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.AdBean;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.SplashBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;

import rx.Observable;

public interface MainContract {

    interface View extends BaseView {
        /**
         * Description 加载页面地址
         */
        void loadPageUrl(SplashBean page);

        /**
         * Receives the version-check result.
         */
        void loadVersionInfo(UpdateVersionBean versionBean);

        void showAdDialog(AdBean adBean);
    }

    abstract class Model extends AppBaseModel {
        /**
         * get page url
         */
        public abstract Observable<CommonBean> getPageUrl();

        public abstract Observable<CommonBean> getVersionsInfo();

        public abstract Observable<CommonBean> getAdData();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * get page url
         */
        public abstract void getPageUrl();

        public abstract void getVersionsInfo();

        public abstract void getAdData();
    }
}
