/*
 * Serves prebuilt fragments by position and titles each tab from the matching layout entry. The
 * two lists are parallel: fragment i belongs to layoutList entry i.
 */
package com.ixmerex.norrerix.ui.onsale.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixmerex.norrerix.bean.LayoutBean;

import java.util.List;

/**
 * One on-sale list per layout entry; the tab titles are the entries' showTitle.
 */
public class OnsalePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<LayoutBean> layoutList;

    public OnsalePagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<LayoutBean> layoutList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.layoutList = layoutList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragmentList alone, so layoutList needs at least as many entries,
        // or getPageTitle throws IndexOutOfBoundsException.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return layoutList.get(position).getShowTitle();
    }
}
