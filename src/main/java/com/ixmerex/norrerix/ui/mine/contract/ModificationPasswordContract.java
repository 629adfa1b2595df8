/*
 * Declares the roles for changing a password, with the result handed to the view as a CommonBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

public interface ModificationPasswordContract {

    interface View extends BaseView {
        void loadModificationPassword(CommonBean resultBean);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> modificationPassword(String oldPassword, String newPassword);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Takes the confirmation as a third argument that the model method lacks, so only the
         * presenter can compare it with newPassword.
         */
        public abstract void modificationPassword(String oldPassword, String newPassword, String confirmPassword);
    }
}
