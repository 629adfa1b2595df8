/*
 * Declares the roles for a paged earning list: the model returns each page as a raw CommonBean
 * Observable, and the presenter turns it into showList for a fresh list or addList for a further
 * page.
 */
package com.ixmerex.norrerix.ui.main.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.norrerix.ixmerex.baselib.base.IListView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.EarnMoneyBean;

import java.util.List;

import rx.Observable;

public interface EarnMoneyContract {

    interface View extends BaseView, IListView {

        void showList(List<EarnMoneyBean> data);

        void addList(List<EarnMoneyBean> data);
    }


    abstract class Model extends AppBaseModel {

        public abstract Observable<CommonBean> getData(int page, int pageSize);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Takes only a loading flag, so the implementation tracks the page and size it passes to
         * the model's getData.
         */
        public abstract void getData(boolean isShowLoading);

    }
}
