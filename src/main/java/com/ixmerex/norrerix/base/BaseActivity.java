package com.ixmerex.norrerix.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import butterknife.ButterKnife;

/**
 * Base screen. onCreate builds model and presenter from the type arguments (none for a raw
 * subclass), gives the model its ApiService and registers with EventBus; setContentView binds
 * the views, finds the title bar and then calls initView.
 */
public class BaseActivity<M extends BaseModel, P extends BasePresenter> extends AppCompatActivity {

    /**
     * Filled in onCreate from the type arguments; stays null for a screen without a presenter
     * type, so every use must check for null.
     */
    public P presenter;
    public M model;
    /**
     * This screen, for use inside listeners.
     */
    public Activity activity;

    private View rlTitleBack;
    private ImageView ivTitleBack;
    private TextView tvTitle;
    private TextView tvTitleRight;
    private ImageView ivTitleRight;

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so listeners created in any later step can already use it.
        activity = this;
        // Index 0 is the model and 1 the presenter; either can be null, which is why both are
        // checked before use.
        Object[] modelAndPresenter = BasePresenter.createModelAndPresenter(getClass(), BaseActivity.class);
        model = (M) modelAndPresenter[0];
        presenter = (P) modelAndPresenter[1];
        if (model != null) {
            // A screen without a model type gets no service.
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
        // loginSucceed below makes every screen a subscriber.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the views, looks up the title bar views (a layout may have none of them) and calls
     * initView.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView, because binding needs the inflated views. The lookups
        // below return null for a layout without a title bar, hence the null checks in every title
        // setter.
        ButterKnife.bind(this);
        rlTitleBack = findViewById(R.id.rl_title_back);
        ivTitleBack = findViewById(R.id.iv_title_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitleRight = findViewById(R.id.tv_title_right);
        ivTitleRight = findViewById(R.id.iv_title_right);
        // Called last, so bound fields and title views are ready when it runs.
        initView();
    }

    /**
     * Set up the bound views; called by setContentView.
     */
    public void initView() {
    }

    /**
     * Shows the back area of the title bar and returns it. No click listener is set here: the
     * screen sets one, or binds it with @OnClick.
     */
    public View setBack() {
        if (rlTitleBack != null) {
            rlTitleBack.setVisibility(View.VISIBLE);
        }
        return rlTitleBack;
    }

    /**
     * Shows the back area with the given icon.
     */
    public void setBack(@DrawableRes int iconRes) {
        if (ivTitleBack != null) {
            ivTitleBack.setImageResource(iconRes);
            ivTitleBack.setVisibility(View.VISIBLE);
        }
        // The back area is shown even when the layout has no icon view.
        setBack();
    }

    public void setBackGone() {
        if (rlTitleBack != null) {
            rlTitleBack.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        // The cast is needed: without it the call resolves to this same method and recurses.
        setTitle((CharSequence) title);
    }

    /**
     * Also reached by setTitle(int).
     */
    @Override
    public void setTitle(CharSequence title) {
        // super keeps the window title; the title bar text follows only when the layout has one.
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Shows the right-hand icon of the title bar.
     */
    public void setRight(@DrawableRes int iconRes) {
        if (ivTitleRight != null) {
            ivTitleRight.setImageResource(iconRes);
            ivTitleRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the right-hand text of the title bar and returns its TextView; no listener is set.
     */
    public View setRightText(String text) {
        if (tvTitleRight != null) {
            tvTitleRight.setText(text);
            tvTitleRight.setVisibility(View.VISIBLE);
        }
        return tvTitleRight;
    }

    public void showLoadingDialog() {
        // A closing screen can no longer show a window, so the call does nothing.
        if (isFinishing()) {
            return;
        }
        // Created once and reused. Repeated calls show it only once.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
            // Only an outside touch is blocked; the dialog stays cancelable by back.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dims (alpha below 1) or restores the whole window, e.g. behind a popup.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        // Changes the given activity, not necessarily this one. 1 restores full opacity and 0 is
        // fully transparent.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Someone signed in; screens that show user data override this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }

    @Override
    protected void onDestroy() {
        // Dismissed first, so the dialog does not outlive the window it belongs to.
        dismissLoadingDialog();
        // Pairs with register in onCreate. Without it EventBus would keep this screen and deliver
        // to it after destroy.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
