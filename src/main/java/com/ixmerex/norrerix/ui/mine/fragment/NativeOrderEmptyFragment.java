package com.ixmerex.norrerix.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.login.activity.LoginActivity;

/**
 * Shown instead of the order list while no one is signed in; it leads to the login screen.
 */
public class NativeOrderEmptyFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_native_order_empty, container, false);
    }

    @OnClick(R.id.btn_native_order_login)
    void toLogin() {
        // Login opens on top of this screen; this fragment is not finished or replaced here.
        startActivity(new Intent(activity, LoginActivity.class));
    }
}
