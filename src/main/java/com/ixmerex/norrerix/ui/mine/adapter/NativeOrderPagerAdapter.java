/*
 * Supplies six order-status pages of NativeOrderContentFragment. Position 0 passes an empty
 * filter, and positions 1 to 5 pass their index as the status string. These line up with the
 * orderStatus codes 1 to 5 that NativeOrderShopAdapter handles, from awaiting payment through
 * completed.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.ui.mine.fragment.NativeOrderContentFragment;

public class NativeOrderPagerAdapter extends FragmentPagerAdapter {

    private String[] types = {"全部", "待付款", "待发货", "待收货", "已关闭", "已完成"};

    public NativeOrderPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // For example, the 待收货 tab at position 3 passes "3", so reordering types changes which
        // code each title sends.
        return NativeOrderContentFragment.newInstance(position == 0 ? "" : String.valueOf(position));
    }

    @Override
    public int getCount() {
        return types.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types[position];
    }
}
