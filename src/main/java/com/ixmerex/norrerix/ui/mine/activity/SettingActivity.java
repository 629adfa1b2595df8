/*
 * Runs the settings screen. It shows whether the Alibc login is active, opens the about page,
 * starts that login, and asks the presenter for version info. The loading hooks and
 * loadVersionInfo implement the contract view, which the presenter reaches through attachView.
 * Login state is read from the AlibcLogin singleton each time, not cached here.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.BuildConfig;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.UpdateVersionBean;
import com.ixmerex.norrerix.ui.mine.contract.SettingContract;
import com.ixmerex.norrerix.ui.mine.model.SettingModel;
import com.ixmerex.norrerix.ui.mine.presenter.SettingPresenter;
import com.ixmerex.norrerix.view.dialog.UpdateDialog;

public class SettingActivity extends BaseActivity<SettingModel, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tv_authorization)
    TextView tvAuthorization;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        // The presenter gets model and view before any click can reach getVersionsInfo.
        presenter.attachView(model, this);

        setBack();
        setTitle(getString(R.string.setting));

        // The label is set once here, and afterwards only by login's success callback, so a login
        // made on another screen shows only when this activity is rebuilt.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        if (alibcLogin.isLogin()) {
            tvAuthorization.setText(R.string.already_authorization);
        } else {
            tvAuthorization.setText(R.string.no_authorization);
        }
    }

    @OnClick({R.id.rl_title_back, R.id.rl_about_us, R.id.rl_authorization, R.id.rl_update})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.rl_about_us:
                Intent toAboutUs = new Intent(this, AboutUsActivity.class);
                startActivity(toAboutUs);
                break;
            case R.id.rl_authorization:
                login();
                break;
            case R.id.rl_update:
                presenter.getVersionsInfo();
                break;
        }
    }

    public void login() {
        final AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // When already logged in, a tap does nothing, because this screen offers no logout.
        if (!alibcLogin.isLogin()) {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult) {
                    // Login state is read again from the singleton rather than from loginResult,
                    // so the label follows the singleton's real state.
                    if (alibcLogin.isLogin()) {
                        tvAuthorization.setText(R.string.already_authorization);
                    }else{
                        tvAuthorization.setText(R.string.no_authorization);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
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
    public void loadVersionInfo(UpdateVersionBean bean) {
        // Only a version number above the installed version code opens the update dialog. That
        // code or less shows the "already updated" toast.
        if (bean.getVersionMun() > BuildConfig.VERSION_CODE) {
            UpdateDialog updateDialog = new UpdateDialog(this, bean);
            updateDialog.show();
        } else {
            ToastUtil.showCenterSingleMsg(R.string.already_update);
        }
    }
}
