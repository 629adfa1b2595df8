package com.ixmerex.norrerix.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.net.ApiServiceFactory;
import com.norrerix.ixmerex.baselib.base.AppBaseFragment;
import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.norrerix.ixmerex.baselib.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment of the app: AppBaseFragment (model, presenter, binding, initView, lazyLoad) plus
 * the model's ApiService, EventBus while the view exists, and the loading dialog.
 */
public class BaseFragment<M extends BaseModel, P extends BasePresenter> extends AppBaseFragment<M, P>
        implements View.OnClickListener {

    private Dialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment without a model type gets no service.
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance());
        }
    }

    /**
     * After binding and initView; lazyLoad follows in onActivityCreated.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loginSucceed below makes every fragment a subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the view's lifetime, not the fragment's.
        dismissLoadingDialog();
        // A fragment without a view never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Clicks of views that subclasses route here.
     */
    @Override
    public void onClick(View v) {
    }

    public void showLoadingDialog() {
        // activity is null while the fragment is detached; showing a dialog then, or on a closing
        // screen, is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity, R.style.dialog);
            loadingDialog.setContentView(R.layout.dialog_loading);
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
     * Someone signed in; fragments that show user data override this.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSucceed(LoginSucceedEvent event) {
    }
}
