/*
 * Declares the contract for password recovery, which links a presenter, a model and a view. The
 * model turns each request into an Observable of CommonBean from ApiService. The presenter and the
 * model both have sendCode, sendVoiceCode, updatePassword and isExistsAccount. Of the view
 * callbacks, only isExistsAccount receives the CommonBean; the other three carry no data.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface ForgotPasswordContract {

    interface View extends BaseView {
        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadUpdatePasswordResult();

        void isExistsAccount(CommonBean model);
    }

    abstract class Model extends BaseModel<ApiService> {

        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        public abstract Observable<CommonBean> updatePassword(String phone, String password, String code, String inviteNum);

        public abstract Observable<CommonBean> isExistsAccount(String phone);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        public abstract void updatePassword(String phone, String password, String code, String inviteNum);

        /**
         * isVoice exists only on the presenter side, because the model's isExistsAccount takes the
         * phone alone.
         */
        public abstract void isExistsAccount(String phone, boolean isVoice);
    }
}
