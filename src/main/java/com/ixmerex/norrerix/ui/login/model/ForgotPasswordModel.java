/*
 * Maps each forgot-password operation onto one apiService call with a fixed endpoint name. Nothing
 * is subscribed here; the caller receives the Observable.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;

import rx.Observable;

public class ForgotPasswordModel extends ForgotPasswordContract.Model {

    @Override
    public Observable<CommonBean> isExistsAccount(String phone) {
        return apiService.isExistsAccount("rest_user_existsAccount",phone);
    }

    @Override
    public Observable<CommonBean> sendCode(String mobile) {
        // Shares the sendCode endpoint with sendVoiceCode, and only the last argument differs: "1"
        // here and "2" there.
        return apiService.sendCode("rest_user_sendCode", mobile,"1");
    }

    @Override
    public Observable<CommonBean> updatePassword(String mobile, String password, String code, String invite_num){
        return apiService.updatePassword("rest_user_resetPwd", mobile, code, password);
    }

    @Override
    public Observable<CommonBean> sendVoiceCode(String mobile) {
        return apiService.sendCode("rest_user_sendCode", mobile,"2");
    }

}
