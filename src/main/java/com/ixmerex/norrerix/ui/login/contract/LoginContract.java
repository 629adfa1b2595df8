/*
 * Declares empty View, Model and Presenter types for the login screen. The model is bound to
 * ApiService and the presenter to this Model and View.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.net.ApiService;

public interface LoginContract {

    interface View extends BaseView {

    }

    abstract class Model extends BaseModel<ApiService> {

    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
