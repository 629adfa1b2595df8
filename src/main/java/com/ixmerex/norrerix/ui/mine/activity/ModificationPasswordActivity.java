/*
 * Lets the user change their password using fields for the old, new and confirmed password. The
 * confirm button hands all three strings to the presenter, so any checks happen there rather than
 * in this activity. The loading callbacks show and dismiss the base class dialog. On success a
 * toast is shown and the screen closes.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.ui.mine.contract.ModificationPasswordContract;
import com.ixmerex.norrerix.ui.mine.model.ModificationPasswordModel;
import com.ixmerex.norrerix.ui.mine.presenter.ModificationPasswordPresenter;
import com.ixmerex.norrerix.util.KeyboardUtil;

/**
 * @Description: 修改密码
 */
public class ModificationPasswordActivity extends BaseActivity<ModificationPasswordModel, ModificationPasswordPresenter>
        implements ModificationPasswordContract.View {
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_affirm_password)
    EditText etAffirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_password);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        setBack();
        setTitle(getString(R.string.modification_password));
    }


    @OnClick({R.id.rl_title_back, R.id.btn_confirm_modification_password})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.btn_confirm_modification_password:
                // The three raw texts are passed in the order old, new, confirm, with no empty or
                // match check here.
                presenter.modificationPassword(etOldPassword.getText().toString(), etNewPassword.getText().toString(), etAffirm.getText().toString());
                break;

        }
    }

    @Override
    public void showLoading(String content) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Uses the app's own KeyboardUtil from the util package, which takes several fields, not
        // the baselib one used by the nickname screen.
        KeyboardUtil.hideKeyboard(ev, etAffirm, etNewPassword, etOldPassword);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void loadModificationPassword(CommonBean bean) {
        // The bean is not read, and no result code is set before closing.
        ToastUtil.showCenterSingleMsg(R.string.password_modification_succeed);
        finish();
    }
}
