package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.ImageAdapter;
import com.ixmerex.norrerix.ui.commodity.fragment.CouponFragment;

import java.util.Arrays;
import java.util.List;

/**
 * My coupons: one tab of paid coupons ("payid" "1") and one of unpaid ones ("payid" "0"), each a
 * CouponFragment.
 */
public class CouponActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle(getString(R.string.my_coupon));
        // Page order matters: index 0 is paid ("1") and index 1 is unpaid ("0"), matching the tab
        // texts set below.
        List<Fragment> fragments = Arrays.<Fragment>asList(CouponFragment.newInstance("1"), CouponFragment.newInstance("0"));
        viewPager.setAdapter(new ImageAdapter(getSupportFragmentManager(), fragments));
        // The pager adapter has no page titles, so the tab texts are set after the tabs exist.
        tabLayout.setupWithViewPager(viewPager);
        // Non-null because the adapter has two pages; a third page would need its own text here.
        tabLayout.getTabAt(0).setText(R.string.coupon_paid);
        tabLayout.getTabAt(1).setText(R.string.coupon_unpaid);
    }
}
