/*
 * Declares the roles for the settings screen's version check: the presenter asks the model for
 * version info, which comes back as a CommonBean Observable, and the view receives it as an
 * UpdateVersionBean.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.bean.UpdateVersionBean;

import rx.Observable;

public interface SettingContract {
    interface View extends BaseView {
        void loadVersionInfo(UpdateVersionBean versionInfo);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> getVersionsInfo();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getVersionsInfo();
    }
}
