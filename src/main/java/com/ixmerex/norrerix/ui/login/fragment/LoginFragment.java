/*
 * Shows the password login form. It prefills the phone field from saved preferences and lets a
 * checkbox switch the password between masked and visible. The login button sends the typed phone
 * and password to the presenter, which answers through loadLoginResult. The forgot-password link
 * opens ForgotPasswordActivity. showLoading and dismissLoading show and hide the base fragment's
 * loading dialog and ignore the message.
 */
package com.ixmerex.norrerix.ui.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.PreferenceUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.login.activity.ForgotPasswordActivity;
import com.ixmerex.norrerix.ui.login.contract.LoginFragmentContract;
import com.ixmerex.norrerix.ui.login.model.LoginFragmentModel;
import com.ixmerex.norrerix.ui.login.presenter.LoginFragmentPresenter;

public class LoginFragment extends BaseFragment<LoginFragmentModel, LoginFragmentPresenter> implements LoginFragmentContract.View {


    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_visibility)
    CheckBox cbVisibility;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void initView() {

        // The model and this view are bound to the presenter here, so the presenter already has
        // both before a click can call login.
        presenter.attachView(model, this);

        // Prefills the phone stored under keyUserPhone in the fileVisitor preference file, so a
        // returning user need not retype it.
        String phone = PreferenceUtil.getString("fileVisitor", "keyUserPhone");
        etPhoneNum.setText(EmptyUtil.checkString(phone));
        
        cbVisibility.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box combines the visible-password variation with TYPE_CLASS_TEXT to
                // show the characters. An unchecked box uses the plain password variation, which
                // masks them.
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Putting the selection at the text length keeps the cursor at the end after the
                // input type changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    @OnClick({R.id.btn_confirm_login, R.id.tv_forgot_password})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_login:
                login();
                break;
            case R.id.tv_forgot_password:
                // The reset screen starts as a new activity while this one stays open, so going
                // back returns to this login form.
                Intent toForgot = new Intent(activity, ForgotPasswordActivity.class);
                startActivity(toForgot);
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Both fields are sent as typed, with no trimming and no empty check in this fragment.
        String phone = etPhoneNum.getText().toString();
        String password = etPassword.getText().toString();
        presenter.login(phone, password);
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
    public void loadLoginResult() {
        // Closes the host activity, which ends the login screen, once the presenter delivers the
        // login result.
        getActivity().finish();
    }

}
