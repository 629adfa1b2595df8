/*
 * Hosts the login and register forms in one container and switches between them from the title
 * bar. isShowRegister records which form is showing. The title back button and the system back key
 * both return from register to login, and they close the activity only when login is already
 * shown. The register action in the title is hidden while the register form is visible.
 */
package com.ixmerex.norrerix.ui.login.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.login.contract.LoginContract;
import com.ixmerex.norrerix.ui.login.fragment.LoginFragment;
import com.ixmerex.norrerix.ui.login.fragment.RegisterFragment;
import com.ixmerex.norrerix.ui.login.model.LoginModel;
import com.ixmerex.norrerix.ui.login.presenter.LoginPresenter;

public class LoginActivity extends BaseActivity<LoginModel, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Both fragments are created once in initView and reused on every switch.
     */
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;

    /**
     * True while registerFragment fills the container. Only showFragment changes it.
     */
    private boolean isShowRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        setBack();
        setRightText(getString(R.string.register));

        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Login is the first form shown. commitAllowingStateLoss lets the commit run even after
        // the activity state has been saved, at the cost of that change possibly being lost on
        // restore.
        fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.rl_title_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                if (isShowRegister) {
                    showFragment(0);
                } else {
                    finish();
                }
                break;
            case R.id.tv_title_right:
                showFragment(1);
                break;
        }
    }

    /**
     * fragment替换
     */
    private void showFragment(int index) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Index 0 shows login and brings back the register action, and any other index shows
        // register and hides it. Each call replaces the container content, so one form is attached
        // at a time.
        if (index == 0) {
            fragmentTransaction.replace(R.id.fl_login_content, loginFragment, loginFragment.getClass().getName());
            tvTitleRight.setVisibility(View.VISIBLE);
            isShowRegister = false;
        } else {
            fragmentTransaction.replace(R.id.fl_login_content, registerFragment, registerFragment.getClass().getName());
            isShowRegister = true;
            tvTitleRight.setVisibility(View.GONE);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // Mirrors the title back button, so both routes behave the same.
        if (isShowRegister) {
            showFragment(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }
}
