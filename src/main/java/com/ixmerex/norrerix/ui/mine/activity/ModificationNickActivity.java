/*
 * Lets the user edit their nickname. The current nick arrives in the "nick" extra and is prefilled
 * with the cursor at the end, and the title bar's right text submits it. Empty input shows a
 * toast, unchanged input just closes, and anything else goes to the presenter. On success
 * loadModificationNick sets a result code for the caller and closes. Every touch passes through
 * KeyboardUtil so the keyboard can be hidden.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CommonBean;
import com.ixmerex.norrerix.common.CommonConstant;
import com.ixmerex.norrerix.ui.mine.contract.ModificationNickContract;
import com.ixmerex.norrerix.ui.mine.model.ModificationModel;
import com.ixmerex.norrerix.ui.mine.presenter.ModificationNickPresenter;

/**
 * @Description: 修改昵称
 */
public class ModificationNickActivity extends BaseActivity<ModificationModel, ModificationNickPresenter>
        implements ModificationNickContract.View{
    @BindView(R.id.et_nick)
    EditText etNick;
    /**
     * Holds the value from the intent and may be null; it is compared with the edited text to skip
     * an unneeded request.
     */
    String oldNick;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_nick);
    }

    @Override
    public void initView() {
        presenter.attachView(model,this);
        oldNick=getIntent().getStringExtra("nick");
        etNick.setText(EmptyUtil.checkString(oldNick));
        // Puts the cursor after the last character, so the nick "abc" gives selection 3.
        etNick.setSelection(etNick.getText().toString().length());
        setBack();
        setRightText(getString(R.string.finish));
    }


    @OnClick({ R.id.rl_title_back,R.id.tv_title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_title_right:
                String nick = etNick.getText().toString();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtil.showCenterSingleMsg(R.string.input_nick_tips);
                    return;
                } 
                // TextUtils.equals compares content. When oldNick is null, a non-empty nick never
                // matches, so it is sent.
                if(TextUtils.equals(nick,oldNick)){
                    finish();
                    return;
                }
                // No length or character check happens here; the text goes to the presenter as
                // typed.
                presenter.modificationNick(nick);
                break;
        }
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadModificationNick(CommonBean bean) {
        // The caller receives MODIFICATION_NICK_SUCCEED as the result code, and the bean's content
        // is not read.
        setResult(CommonConstant.MODIFICATION_NICK_SUCCEED);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch before normal dispatch, and the event still reaches super.
        KeyboardUtil.hideKeyboard(ev,etNick);
        return super.dispatchTouchEvent(ev);
    }
}
