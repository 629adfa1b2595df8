/*
 * Handles password login. The password is MD5-hashed and sent with the app channel. On a
 * successful response the user is stored in preferences, LoginSucceedEvent is posted, and the
 * no-argument login() runs the AlibcLogin step. That step ends in view.loadLoginResult whether
 * AlibcLogin is already signed in, succeeds or fails, so an AlibcLogin failure does not stop the
 * app login.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.App;
import com.norrerix.ixmerex.baselib.bean.UserBean;
import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginFragmentPresenter extends LoginFragmentContract.Presenter {

    @Override
    public void login(String phone, String password) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
        } else {
            String md5Password = MD5Util.MD5Encode(password, "UTF-8");
            view.showLoading(null);
            addSubscription(model.login(phone, md5Password, App.getChannel(mContext)), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // A non-null response, isSucceed() and non-null redata must all hold;
                    // otherwise ResultMsgUtil shows the response message and nothing is stored.
                    if (model != null && model.isSucceed() && model.getRedata() != null) {
                        UserBean userBean = model.getResultBean(UserBean.class);
                        // If getResultBean yields null, nothing is saved, yet the event and the
                        // AlibcLogin step still run.
                        if (userBean != null) {
                            PreferenceUtil.saveObject("keyUserBean", userBean);
                            PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                            // loginStatus is set to 100 along with the stored user; the phone goes
                            // under the separate fileVisitor name.
                            PreferenceUtil.putInt("loginStatus", 100);

                        }
                        // The event is posted before the AlibcLogin step, so subscribers hear of
                        // the login before the view gets loadLoginResult.
                        EventBus.getDefault().post(new LoginSucceedEvent());
                        login();
                    } else {
                        ResultMsgUtil.showMsg(model);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtil.showCenterSingleMsg(msg);
                }

                @Override
                public void onFinish() {
                    view.dismissLoading();
                }
            });
        }

    }

    /**
     * No-argument overload, run after a successful app login; it opens the AlibcLogin sign-in only
     * when not already signed in.
     */
    public void login() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            view.loadLoginResult();
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    view.loadLoginResult();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Signed in to the app already: the Taobao sign-in is left for later.
                    view.loadLoginResult();
                }

            });
        }
    }

}
