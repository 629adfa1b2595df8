/*
 * Declares a login presenter that adds nothing to LoginContract.Presenter and inherits it
 * unchanged.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import com.ixmerex.norrerix.ui.login.contract.LoginContract;

public class LoginPresenter extends LoginContract.Presenter {

}
