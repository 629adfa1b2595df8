/*
 * Password-reset screen. The user enters a phone number, asks for a text or voice verification
 * code, then submits the code with a new password. Taps forward the input to
 * ForgotPasswordPresenter, which answers through the view callbacks. loadSendCodeResult and
 * loadSendVoiceCodeResult start a countdown on the control that was tapped, and a successful
 * update closes the screen. A checkbox toggles whether the password field shows its text.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.MyCountDownUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.login.contract.ForgotPasswordContract;
import com.ixmerex.norrerix.ui.login.model.ForgotPasswordModel;
import com.ixmerex.norrerix.ui.login.presenter.ForgotPasswordPresenter;

public class ForgotPasswordActivity extends BaseActivity<ForgotPasswordModel, ForgotPasswordPresenter>
        implements ForgotPasswordContract.View {

    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;
    @BindView(R.id.btn_confirm_login)
    Button btnLogin;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_voice_verification)
    TextView tvVoiceVerification;

    /**
     * Created on the first successful text-code send and reused after that, so later sends restart
     * the same countdown on btnGetCode.
     */
    private MyCountDownUtil countDownUtil;
    /**
     * Follows the same create-once pattern for the voice link. It is given the same HTML prompt
     * that initView sets as the link text.
     */
    private MyCountDownUtil voiceCountDownUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initView() {
        // Attaches the model and this activity to the presenter, which the click handlers below
        // rely on.
        presenter.attachView(model, this);
        setBack();
        setTitle(getString(R.string.forgot_password_title));

        // Prompt with the voice verification part in a colored span, which Html.fromHtml turns
        // into styled text.
        String text = "收不到验证码？使用<font color=\"#FF4200\">语音验证</font>";
        tvVoiceVerification.setText(Html.fromHtml(text));
        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The visible-password variation of the text class shows the text; the else
                    // branch masks it again.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Keeps the cursor at the end of the text after the input type changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @OnClick({R.id.rl_title_back, R.id.btn_confirm_login, R.id.btn_get_code, R.id.tv_voice_verification})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            // Both code controls first call isExistsAccount with the typed phone number. The
            // boolean is false for the text-code button and true for the voice link, which lets
            // the presenter tell them apart.
            case R.id.btn_get_code: {
                String phone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(phone, false);
            }
            break;
            case R.id.tv_voice_verification: {
                String voicePhone = etPhoneNum.getText().toString();
                presenter.isExistsAccount(voicePhone, true);
                break;
            }
            case R.id.btn_confirm_login:
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();

                // The fields are passed as typed, in the order phone, password, code, and the
                // fourth argument is null.
                presenter.updatePassword(etPhoneNum.getText().toString(), password, code, null);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void isExistsAccount(CommonBean bean) {

    }

    @Override
    public void loadSendCodeResult() {
        // Only the first call builds the countdown. It uses the orange-frame and gray backgrounds
        // and the get_code string as its label.
        if (countDownUtil == null) {
            countDownUtil = new MyCountDownUtil(btnGetCode, R.drawable.btn_orange_frame_selector, R.drawable.bg_gray_shape, getString(R.string.get_code));
        }
        countDownUtil.start();
    }

    @Override
    public void loadSendVoiceCodeResult() {
        if (voiceCountDownUtil == null) {
            String text = "收不到验证码？使用<font color=\"#FF4200\">语音验证</font>";
            voiceCountDownUtil = new MyCountDownUtil(tvVoiceVerification, R.color.transparent, R.color.transparent, Html.fromHtml(text));
        }
        voiceCountDownUtil.start();
    }

    @Override
    public void loadUpdatePasswordResult() {
        // A successful update only closes the screen.
        finish();
    }
}
