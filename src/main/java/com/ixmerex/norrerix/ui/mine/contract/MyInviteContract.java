/*
 * Declares the roles for the invite screen: the presenter loads the invite list, which the view
 * shows as MyInviteBean rows, and reports a finished share for a channel through the model.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.MyInviteBean;

import java.util.List;

import rx.Observable;

public interface MyInviteContract {
    interface View extends BaseView {
        void showList(List<MyInviteBean> list);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getData();
        /**
         * Returns an untyped Observable, unlike getData.
         */
        public abstract Observable shareSuccess(String channel);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData();
        public abstract void shareSuccess(String channel);
    }
}
