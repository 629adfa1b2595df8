package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, one page each, in list order.
 */
public class ImageAdapter extends FragmentPagerAdapter {

    /**
     * The list is held by reference, so a change made to it later by the caller also changes what
     * the pager pages over.
     */
    private final List<Fragment> mFragments;

    public ImageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions run from 0 to getCount() - 1 and map one-to-one onto the list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
