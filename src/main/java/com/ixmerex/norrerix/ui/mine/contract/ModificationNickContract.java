/*
 * Declares the roles for changing a nickname: the presenter takes the new nick, the model sends it
 * and returns a CommonBean Observable, and the view receives that CommonBean as the result.
 */
package com.ixmerex.norrerix.ui.mine.contract;

import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.base.AppBaseModel;
import com.ixmerex.norrerix.bean.CommonBean;

import rx.Observable;

public interface ModificationNickContract {
    interface View extends BaseView {
        void loadModificationNick(CommonBean resultBean);
    }

    abstract class Model extends AppBaseModel {
        public abstract Observable<CommonBean> modificationNick(String nick);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void modificationNick(String nick);
    }
}
