/*
 * Runs the register screen. It prefills the phone, toggles password visibility and sends button
 * taps to the presenter. Both code controls first ask the presenter whether the account exists,
 * passing false for a text code and true for a voice code. When a code is sent, a countdown is
 * built the first time and started on the matching control. Confirm checks the consent box, then
 * submits the phone, password, code and invite number. The register and code-login callbacks both
 * close the host activity.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.common.BaseConstant;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MyCountDownUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.login.contract.RegisterContract;
import com.ixmerex.norrerix.ui.login.model.RegisterModel;
import com.ixmerex.norrerix.ui.login.presenter.RegisterPresenter;

/**
 * 注册及验证码登录
 */
public class RegisterFragment extends BaseFragment<RegisterModel, RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_voice_verification)
    TextView tvVoiceVerification;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_invitation_num)
    EditText etInviteNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;
    @BindView(R.id.btn_confirm_login)
    Button btnLogin;
    @BindView(R.id.cb_consent)
    CheckBox cbConsent;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Created on the first loadSendCodeResult call and reused for every later text-code send; it
     * drives btnGetCode.
     */
    private MyCountDownUtil countDownUtil;
    /**
     * Built lazily in the same way as countDownUtil, but it drives tvVoiceVerification.
     */
    private MyCountDownUtil voiceCountDownUtil;
    private boolean isLogin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void initView() {

        // Html.fromHtml renders the prompt's HTML markup with a colored span. The same markup is
        // given to the voice countdown in loadSendVoiceCodeResult.
        String text = "收不到验证码？使用<font color=\"#FF4200\">语音验证</font>";
        tvVoiceVerification.setText(Html.fromHtml(text));
        isLogin = true;
        // Consent starts checked, so loginOrRegister passes its consent check unless the user
        // unticks the box.
        cbConsent.setChecked(true);

        // The presenter is bound before any click handler can call it.
        presenter.attachView(model, this);

        // Prefills the phone saved under keyUserPhone in the fileVisitor preference file.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));

        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The visible variation shows the characters, and the password variation masks
                    // them again.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor back to the end of the text after the input type changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });

    }

    @OnClick({R.id.btn_get_code, R.id.btn_confirm_login, R.id.tv_voice_verification, R.id.tv_user_agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                /**
                 * 获取验证码
                 */
                String phone = etPhoneNum.getText().toString();
                // Passes false for isVoice, which marks this request as the text-code path.
                presenter.isExistsAccount(phone, false);
                break;
            case R.id.btn_confirm_login:
                loginOrRegister();
                break;
            case R.id.tv_user_agreement:
                //协议
                Intent toUser = new Intent(activity, H5Activity.class);
                // BaseConstant.getUrl builds the agreement URL from a relative path, and
                // H5Activity reads it from the h5_url extra.
                toUser.putExtra("h5_url", BaseConstant.getUrl("m/infor/gzt_deal_reg"));
                startActivity(toUser);
                break;
            case R.id.tv_voice_verification:
                //语音验证
                String voicePhone = etPhoneNum.getText().toString();
                // Runs the same existence check as the code button, but with isVoice set to true.
                presenter.isExistsAccount(voicePhone, true);
                break;
        }
    }

    private void loginOrRegister() {

        // If consent is not given, nothing is sent to the presenter; only a centered toast
        // appears.
        if (!cbConsent.isChecked()) {
            ToastUtil.showCenterSingleMsg("未同意用户协议");
        } else {
            // The fields are read as typed, with no trimming or length checks in this fragment.
            String code = etCode.getText().toString();
            String phone = etPhoneNum.getText().toString();
            String inviteNum = etInviteNum.getText().toString();
            String password = etPassword.getText().toString();

            // Arguments are passed as (phone, password, code, invite). An empty invite number goes
            // through checkString.
            presenter.register(phone, password, code, EmptyUtil.checkString(inviteNum));

        }
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored, and the base fragment's own loading dialog is shown
        // instead.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    /**
     * 校验手机号
     */
    @Override
    public void isExistsAccount(CommonBean model) {
        if (model != null && model.isSucceed()) {
        }
    }

    /**
     * 获取验证码
     */
    @Override
    public void loadSendCodeResult() {
        // Built once with two drawable resources and the get_code label, then restarted on each
        // later code send.
        if (countDownUtil == null) {
            countDownUtil = new MyCountDownUtil(btnGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
        }
        countDownUtil.start();
    }

    /**
     * 语音验证
     */
    @Override
    public void loadSendVoiceCodeResult() {
        if (voiceCountDownUtil == null) {
            // Both backgrounds passed for the voice link are transparent, unlike the drawables
            // given to the button's countdown.
            String text = "收不到验证码？使用<font color=\"#FF4200\">语音验证</font>";
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification, R.color.transparent, R.color.transparent, Html.fromHtml(text));
        }
        voiceCountDownUtil.start();
    }


    /**
     * 获取注册或登录结果，关闭页面
     */
    @Override
    public void loadRegisterResult() {
        // Closes the host activity after registration, in the same way as loadCodeLoginResult
        // below.
        activity.finish();
    }

    @Override
    public void loadCodeLoginResult() {
        activity.finish();
    }

}
