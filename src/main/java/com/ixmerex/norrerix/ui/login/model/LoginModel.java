/*
 * Declares a login model that adds nothing to LoginContract.Model and inherits it unchanged.
 */
package com.ixmerex.norrerix.ui.login.model;

import com.ixmerex.norrerix.ui.login.contract.LoginContract;

public class LoginModel extends LoginContract.Model {

}
