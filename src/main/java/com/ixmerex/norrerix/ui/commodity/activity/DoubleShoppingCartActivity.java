/*
 * Hosts two shopping carts in one container and switches between them from a two-choice title bar.
 * The left choice shows a local ShoppingCartFragment and the right one shows an AliH5Fragment
 * created with "shoppingCart". initView wires the title listeners, builds both fragments once and
 * shows the local cart first. switchFragment swaps the chosen fragment into
 * R.id.shopping_cart_fragment. The edit toggle keeps its state in isEdit and announces each change
 * as a ShoppingCartEvent on the default EventBus, so the cart fragment can react without a direct
 * reference.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.event.ShoppingCartEvent;
import com.ixmerex.norrerix.ui.commodity.fragment.ShoppingCartFragment;
import com.ixmerex.norrerix.ui.common.activity.AliH5Fragment;
import com.ixmerex.norrerix.view.widget.DoubleChoiceTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 本地购物车和淘宝的购物车
 */
public class DoubleShoppingCartActivity extends BaseActivity {
    /**
     * Both fragments are built once in initView and reused on every switch, so a tab change
     * re-adds the same instance rather than a new one.
     */
    private AliH5Fragment aliH5Fragment;
    private ShoppingCartFragment shoppingCartFragment;
    @BindView(R.id.shopping_cart_title)
    DoubleChoiceTitle title;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * Edit mode of the local cart: reset to false in initView and flipped by each tap on the right
     * title.
     */
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_shopping_cart);
    }

    @Override
    public void initView() {
        title.setLeftIcon(R.mipmap.icon_close);
        // The listeners read the fragment fields only when a side is checked, which is after
        // initView has assigned them below; tvTitleRight is visible only while the local cart is
        // shown.
        title.setTitleCheckChangeListener(new DoubleChoiceTitle.TitleCheckChangeListener() {
            @Override
            public void onLeftChecked() {
                switchFragment(shoppingCartFragment);
                tvTitleRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRightChecked() {
                switchFragment(aliH5Fragment);
                tvTitleRight.setVisibility(View.GONE);
            }
        });
        isEdit = false;
        title.setRighTitle(getString(R.string.edit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                // First tap gives isEdit true, type 1 and the "finish" label; the next tap gives
                // false, type 0 and "edit" again, and each tap posts one event with both values.
                int type = 0;
                if (isEdit) {
                    type = 1;
                    setRightText(getString(R.string.finish));
                } else {
                    setRightText(getString(R.string.edit));
                }
                EventBus.getDefault().post(new ShoppingCartEvent(isEdit, type));
            }
        });
        title.setDoubleTitle(getString(R.string.guazi_shopping_cart), getString(R.string.taobao_shopping_cart));

        aliH5Fragment = AliH5Fragment.newInstance("shoppingCart", "", 0L);
        shoppingCartFragment = new ShoppingCartFragment();
        // The local cart is the starting page.
        switchFragment(shoppingCartFragment);
    }

    @OnClick({R.id.rl_title_back})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
        }
    }

    /**
     * Replaces whatever is in the container with targetFragment and commits without adding to the
     * back stack, so the system back action leaves the activity instead of returning to the
     * previous tab.
     */
    private void switchFragment(Fragment targetFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.shopping_cart_fragment, targetFragment);
        transaction.commit();
    }
}
