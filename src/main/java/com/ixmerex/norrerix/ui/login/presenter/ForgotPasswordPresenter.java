/*
 * Drives the forgot-password screen. Each method rejects empty input with a toast; otherwise it
 * shows loading, subscribes to a ForgotPasswordModel request and reports the outcome to the view.
 * When the account check returns recode "202", isExistsAccount chains into sendCode or
 * sendVoiceCode, and each of those shows its own loading again. updatePassword MD5-hashes the
 * password before it leaves the presenter. Inside every callback, the parameter named model is the
 * server response and shadows the presenter's model field.
 */
package com.ixmerex.norrerix.ui.login.presenter;

import android.text.TextUtils;

import com.norrerix.ixmerex.baselib.net.retrofit.ApiCallback;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MD5Util;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.norrerix.util.ResultMsgUtil;

public class ForgotPasswordPresenter extends ForgotPasswordContract.Presenter {

    @Override
    public void isExistsAccount(String phone, boolean isVoice) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else {
            view.showLoading(null);
            addSubscription(model.isExistsAccount(phone), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {
                    // Only recode "202" lets the flow go on to send a code. A null response or any
                    // other recode goes to ResultMsgUtil for display. Unlike RegisterPresenter,
                    // this check does not use isSucceed().
                    if (model != null && TextUtils.equals(model.getRecode(), "202")) {
                        // When isVoice is true this calls sendVoiceCode, otherwise sendCode, both
                        // with the same phone.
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
                    // Hides the loading shown before this request; the chained send call has its
                    // own showLoading and dismissLoading pair.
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
                    // The view callback fires only on success, but showMsg below runs for every
                    // response, so the server message is shown either way.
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

    @Override
    public void updatePassword(String phone, String password, String code, String invite_num) {
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showCenterSingleMsg(R.string.input_phone_num);
        } else if (EmptyUtil.isEmpty(password)) {
            ToastUtil.showCenterSingleMsg(R.string.input_password);
        } else if (EmptyUtil.isEmpty(code)) {
            ToastUtil.showCenterSingleMsg(R.string.input_code);
        } else {
            // The model receives the UTF-8 MD5 digest instead of the plain password.
            String md5Password = MD5Util.MD5Encode(password, "UTF-8");
            view.showLoading(null);
            addSubscription(model.updatePassword(phone, md5Password, code, invite_num), new ApiCallback<CommonBean>() {
                @Override
                public void onSuccess(CommonBean model) {

                    // Success also needs a non-null redata. A succeeded response without redata
                    // falls to the else branch and is shown as a message rather than the success
                    // toast.
                    if (model != null && model.isSucceed() && model.getRedata() != null) {
                        ToastUtil.showCenterSingleMsg(R.string.password_modification_succeed);
                        view.loadUpdatePasswordResult();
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
     * Mirrors sendCode but calls model.sendVoiceCode and reports loadSendVoiceCodeResult on
     * success.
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

}
