/*
 * Declares the contract for registering and for logging in with a code. The presenter takes plain
 * strings, and the model returns each server call as an Observable of CommonBean over ApiService.
 * The view has one callback per call, and only isExistsAccount passes the result on. The presenter
 * and the model use the same method names.
 */
package com.ixmerex.norrerix.ui.login.contract;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;
import com.norrerix.ixmerex.baselib.base.BaseView;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.net.ApiService;

import rx.Observable;

public interface RegisterContract {

    interface View extends BaseView {

        void loadSendCodeResult();

        void loadSendVoiceCodeResult();

        void loadRegisterResult();

        void loadCodeLoginResult();

        void isExistsAccount(CommonBean result);
    }

    abstract class Model extends BaseModel<ApiService> {
        public abstract Observable<CommonBean> sendCode(String phone);

        public abstract Observable<CommonBean> sendVoiceCode(String phone);

        /**
         * channel is not part of the presenter's register, so the presenter supplies it.
         */
        public abstract Observable<CommonBean> register(String phone, String password, String code, String channel, String inviteNum);

        /**
         * Takes only a phone and a code, with no password, and is paired with the view's
         * loadCodeLoginResult.
         */
        public abstract Observable<CommonBean> codeLogin(String phone, String code);

        public abstract Observable<CommonBean> isExistsAccount(String phone);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void sendCode(String phone);

        public abstract void sendVoiceCode(String phone);

        public abstract void register(String phone, String password, String code, String inviteNum);

        public abstract void codeLogin(String phone, String code);

        /**
         * isVoice is known only to the presenter, because the model's isExistsAccount gets the
         * phone alone. RegisterFragment passes false from its code button and true from its voice
         * link.
         */
        public abstract void isExistsAccount(String phone, boolean isVoice);
    }
}
