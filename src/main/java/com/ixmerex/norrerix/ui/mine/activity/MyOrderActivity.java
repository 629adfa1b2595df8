/*
 * Hosts the order list by switching one container between three fragments. The native order list
 * is shown when logged in and an empty placeholder when not, and the right tab of the two-choice
 * title shows the web order page from AliH5Fragment. All three fragments are created once in
 * initView and reused. switchFragment records the shown one in mCurrentFragment and replaces the
 * container, while onResume and the login event show the native list again.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.event.LoginSucceedEvent;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderEmptyFragment;
import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderFragment;
import com.ixmerex.norrerix.util.LoginUtil;
import com.ixmerex.norrerix.view.widget.DoubleChoiceTitle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.my_order_title)
    DoubleChoiceTitle title;

    /**
     * Holds the last fragment passed to switchFragment and stays null until the first switch.
     */
    private Fragment mCurrentFragment;
    private AliH5Fragment aliH5Fragment;
    private NativeOrderFragment nativeFragment;
    private NativeOrderEmptyFragment emptyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        title.setTitleCheckChangeListener(new DoubleChoiceTitle.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {

                // Login is checked again on every left-tab selection, so a user who logged in
                // meanwhile gets the native list.
                if (LoginUtil.isLogin()) {
                    switchFragment(nativeFragment);
                } else {
                    switchFragment(emptyFragment);
                }
            }

            @Override
            public void onRightChecked() {
                switchFragment(aliH5Fragment);
            }
        });

        title.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        aliH5Fragment = AliH5Fragment.newInstance("orderList", "orderList", 0L);
        nativeFragment = new NativeOrderFragment();
        emptyFragment = new NativeOrderEmptyFragment();

        if (LoginUtil.isLogin()) {
            switchFragment(nativeFragment);
        } else {
            switchFragment(emptyFragment);
        }
    }

    private void switchFragment(Fragment fragment) {
        mCurrentFragment = fragment;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever the container holds and adds the given instance, so the same
        // fragment objects are reused on each switch.
        transaction.replace(R.id.my_order_fragment, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only when the native list is current is it replaced again on resume. The placeholder and
        // web tab are left as they are.
        if (mCurrentFragment != null && mCurrentFragment instanceof NativeOrderFragment) {
            switchFragment(nativeFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSucceedEvent event) {
        // EventBus delivers this on the main thread, and it switches to the native list whatever
        // tab is currently showing.
        switchFragment(nativeFragment);
    }

}
