/*
 * Declares the roles behind the account screen: the presenter fetches user info and integral
 * separately, the model returns each as a raw CommonBean Observable, and the view receives them as
 * typed beans through two separate callbacks.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.IntegralBean;
import com.ixmerex.norrerix.bean.UserInfoBean;

import rx.Observable;

public interface MineContract {

    interface View extends BaseView {
        void loadUserInfo(UserInfoBean bean);
        void loadIntegral(IntegralBean bean);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getUserInfo();
        public abstract Observable<CommonBean> getIntegral();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();
        public abstract void getIntegral();
    }
}
