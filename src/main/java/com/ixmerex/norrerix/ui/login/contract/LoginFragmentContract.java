package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface LoginFragmentContract {

    interface View extends BaseView {
        void loadLoginResult();
    }

    abstract class Model extends BaseModel<ApiService> {

        /**
         * The model's login takes a channel that the presenter's login does not, so the presenter
         * must supply it.
         */
        public abstract Observable<CommonBean> login(String phone, String password, String channel);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void login(String phone, String password);
    }
}
