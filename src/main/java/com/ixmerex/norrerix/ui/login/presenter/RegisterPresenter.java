/*
 * Drives the register screen: account check, code or voice code, registration and code login. Each
 * method rejects empty input with a toast before showing loading and subscribing to a
 * RegisterModel request. isExistsAccount continues to sendCode or sendVoiceCode when the response
 * isSucceed(). On success, register stores the user, posts LoginSucceedEvent and runs the
 * AlibcLogin step in the no-argument login(). codeLogin sends no password and also stores the
 * user, but it posts no event and skips the AlibcLogin step. In each callback, model names the
 * server response and shadows the presenter's model field.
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
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void isExistsAccount(String phone, boolean isVoice) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // Continues only on isSucceed(), whereas the forgot-password flow requires
                    // recode "202" here. A null or failed response goes to ResultMsgUtil.
                    if (model != null && model.isSucceed()) {
                        // When isVoice is true this requests a voice code, otherwise a normal
                        // code, for the same phone.
                        if(isVoice){
                            sendVoiceCode(phone);
                        }else {
                            sendCode(phone);
                        }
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
                    // Hides the loading from this request; the chained send call shows and hides
                    // its own.
                    view.dismissLoading();
                }
            });
        }
    }

    @Override
    public void sendCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.sendCode(phone), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // The view hears of success only when isSucceed() holds, while showMsg runs
                    // for every response, failed or not.
                    if (model != null && model.isSucceed()) {
                        view.loadSendCodeResult();
                    }

                    ResultMsgUtil.showMsg(model);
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
     * Same flow as sendCode, routed through model.sendVoiceCode and reported with
     * loadSendVoiceCodeResult.
     */
    @Override
    public void sendVoiceCode(String phone) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.sendVoiceCode(phone), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model != null && model.isSucceed()) {
                        view.loadSendVoiceCodeResult();
                    }

                    ResultMsgUtil.showMsg(model);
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

    @Override
    public void register(String phone, String password, String code, String invite_num) {
        // Checks run in the order phone, password, code, and only the first empty field is
        // reported, so each attempt gives one toast.
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
        } else if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
        } else {
            // The model gets the UTF-8 MD5 digest of the password, not the password itself.
            String md5Password = MD5Util.MD5Encode(password, "UTF-8");
            view.showLoading(null);
            // The channel comes from App.getChannel(mContext); invite_num is passed through as
            // given, empty or not.
            addSubscription(model.register(phone, md5Password, code,App.getChannel(mContext),invite_num), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // Needs a non-null, succeeded response with non-null redata. Any other result
                    // is shown through ResultMsgUtil and no state is written.
                    if (model != null && model.isSucceed() && model.getRedata() != null) {
                        UserBean userBean = model.getResultBean(UserBean.class);
                        // A null UserBean skips the three preference writes, yet the event and the
                        // AlibcLogin step still follow.
                        if (userBean != null) {
                            PreferenceUtil.saveObject("keyUserBean", userBean);
                            PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                            PreferenceUtil.putInt("loginStatus", 100);
                        }
                        // Same order as password login: the event goes out first, then login()
                        // leads to loadRegisterResult.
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

    @Override
    public void codeLogin(String phone, String code){
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
        } else {
            view.showLoading(null);
            addSubscription(model.codeLogin(phone, code), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    if (model != null && model.isSucceed()) {
                        // Repeats the outer test and adds the non-null redata requirement, so a
                        // succeeded response without redata lands in the inner else and shows its
                        // message.
                        if (model != null && model.isSucceed() && model.getRedata() != null) {
                            UserBean userBean = model.getResultBean(UserBean.class);
                            if (userBean != null) {
                                PreferenceUtil.saveObject("keyUserBean", userBean);
                                PreferenceUtil.putString("fileVisitor", "keyUserPhone", phone);
                                PreferenceUtil.putInt("loginStatus", 100);
                            }
                            // Stores the same three values as register, then reports
                            // loadCodeLoginResult without posting LoginSucceedEvent or calling
                            // login().
                            view.loadCodeLoginResult();
                        } else {
                            ResultMsgUtil.showMsg(model);
                        }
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
     * Ends in view.loadRegisterResult on every branch: already signed in to AlibcLogin, sign-in
     * success or sign-in failure. An AlibcLogin failure therefore does not hold back the register
     * result.
     */
    public void login() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            view.loadRegisterResult();
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    view.loadRegisterResult();
                }

                @Override
                public void onFailure(int code, String msg) {
                    view.loadRegisterResult();
                }

            });
        }
    }
}
