/*
 * Wraps password login as one apiService.login call with a fixed endpoint name. The password
 * arrives already MD5-hashed by LoginFragmentPresenter.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;

import rx.Observable;

public class LoginFragmentModel extends LoginFragmentContract.Model {

    @Override
    public Observable<CommonBean> login(String account, String password, String channel) {
        return apiService.login("rest_user_login_pwd", account, password,channel);
    }

}
