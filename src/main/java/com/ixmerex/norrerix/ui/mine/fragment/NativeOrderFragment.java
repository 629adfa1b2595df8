/*
 * Hosts the order pages in a ViewPager whose pages come from NativeOrderPagerAdapter, with a
 * TabLayout linked to the pager.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.mine.adapter.NativeOrderPagerAdapter;

/**
 * The app's own orders, one tab per order status.
 */
public class NativeOrderFragment extends BaseFragment {

    /**
     * Filled by ButterKnife when the view is bound, and null before that.
     */
    @BindView(R.id.tl_native_order)
    TabLayout tabLayout;
    /**
     * Filled by ButterKnife when the view is bound, and null before that.
     */
    @BindView(R.id.vp_native_order)
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_order, container, false);
    }

    @Override
    public void initView() {
        // Uses the child fragment manager so the page fragments belong to this fragment, not to
        // its activity.
        viewPager.setAdapter(new NativeOrderPagerAdapter(getChildFragmentManager()));
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter
        // and page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
}
