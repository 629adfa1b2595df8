/*
 * Declares two view and presenter pairs for Jifun screens over one shared model. View with
 * Presenter covers the balance, sign state, signing and the list, while JifunView with
 * JifunPresenter covers a banner and the list. Both presenters are typed on the same Model, so its
 * five calls serve either pair.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;

import java.util.List;

import rx.Observable;

public interface JifunContract {

    interface View extends BaseView, IListView {
        /**
         * The state arrives as a double; JifunFragment enables its sign button only when the value
         * equals 0.
         */
        void setSignState(double signState);

        void showJifunBalance(JifunBean jifunBean);

        void showJifunList(List<JifunListBean> data);
    }


    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getJifun();

        /**
         * Paged by index and pageSize, while neither presenter's loadJifunList takes arguments, so
         * the implementations keep the index themselves.
         */
        public abstract Observable<CommonBean> getJifunList(int index, int pageSize);

        public abstract Observable<CommonBean> checkSign();

        public abstract Observable<CommonBean> sign();

        public abstract Observable<MainBannerBean> getBanner();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void loadJifunInfo();

        public abstract void loadJifunList();

        public abstract void sign();
    }

    interface JifunView extends BaseView, IListView {
        void showBanner(List<MainBannerBean.RedataBean> data);

        void showJifunList(List<JifunListBean> data);
    }

    abstract class JifunPresenter extends BasePresenter<Model, JifunView> {
        public abstract void loadData();

        public abstract void loadJifunList();


    }

}
