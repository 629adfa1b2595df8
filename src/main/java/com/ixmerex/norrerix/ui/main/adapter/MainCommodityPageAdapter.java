/*
 * Builds one goods-list fragment per bean in the constructor, so the page count and page order
 * follow the bean list as it stood then. Titles are read from that same list later. The list must
 * not change after construction, or titles and pages drift apart.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Category pager of the old home (HomeAdapter): one Taobao goods list per layout row, titled by
 * the row's showTitle and filtered by its clickParameter.
 */
public class MainCommodityPageAdapter extends FragmentStatePagerAdapter {
    private final List<MainItemBean.DataBean> beans;
    private final List<Fragment> fragmentList = new ArrayList<>();

    public MainCommodityPageAdapter(FragmentManager fm, List<MainItemBean.DataBean> beans) {
        super(fm);
        this.beans = beans;
        for (MainItemBean.DataBean bean : beans) {
            // Only the row's title and clickParameter go to the page; the two middle arguments are
            // passed as null.
            fragmentList.add(MainCommodityFragment.newInstance(bean.getShowTitle(), null, null, bean.getClickParameter()));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from beans rather than from the fragments, so index i of beans must match
        // index i of fragmentList.
        return beans.get(position).getShowTitle();
    }
}
