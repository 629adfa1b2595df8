/*
 * Supplies three pages of JifunRecordFragment, titled from types, where each page's position
 * becomes the filter string handed to that fragment.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.ui.mine.fragment.JifunRecordFragment;

public class JifunRecordPagerAdapter extends FragmentPagerAdapter {

    /**
     * The array length sets getCount, so adding a title adds a page, and its index becomes that
     * page's filter value.
     */
    private String[] types = {"全部", "获取", "使用"};

    public JifunRecordPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 passes an empty string, and positions 1 and 2 pass "1" and "2", so the order
        // of titles must match the filter codes the fragment expects.
        return JifunRecordFragment.newInstance(position == 0 ? "" : String.valueOf(position));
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
