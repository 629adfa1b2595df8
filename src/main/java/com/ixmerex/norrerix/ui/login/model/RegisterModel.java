/*
 * Maps account-check, code-sending, registration and code-login requests onto apiService, each
 * with a fixed endpoint name. It returns the Observables and subscribes to none of them.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;

import rx.Observable;

public class RegisterModel extends RegisterContract.Model {

    @Override
    public Observable<CommonBean> isExistsAccount(String phone) {
        return apiService.isExistsAccount("rest_user_existsAccount",phone);
    }

    @Override
    public Observable<CommonBean> sendCode(String mobile) {
        // Differs from sendVoiceCode only by the last argument, "1" against "2".
        return apiService.sendCode("rest_user_sendCode", mobile,"1");
    }

    @Override
    public Observable<CommonBean> sendVoiceCode(String mobile) {
        return apiService.sendCode("rest_user_sendCode", mobile,"2");
    }

    @Override
    public Observable<CommonBean> register(String mobile, String password, String vcode, String channel, String invite_num){
        // Arguments go out as mobile, vcode, password, channel, invite_num, which is not this
        // method's own parameter order.
        return apiService.register("rest_user_register", mobile, vcode, password, channel, invite_num);
    }

    @Override
    public Observable<CommonBean> codeLogin(String mobile, String code) {
        return apiService.codeLogin("ylzw_user_login_code", mobile, code);
    }
}
