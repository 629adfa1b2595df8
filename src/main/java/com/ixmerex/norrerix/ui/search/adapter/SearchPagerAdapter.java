/*
 * Supplies a pager with three commodity list pages, one per entry in sorts, all built once in the
 * constructor with the same title and layout type. Page i is titled by titles[i].
 */
package com.ixmerex.norrerix.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles = new String[]{"综合", "销量", "热门"};
    /**
     * Each entry is passed as the sort argument of one page, and index i pairs with titles[i], so
     * both arrays must keep the same length.
     */
    private final String[] sorts = new String[]{"", "total_sales_des", "tk_total_sales_des"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    public SearchPagerAdapter(FragmentManager fm, String title, String layoutType) {
        super(fm);
        for (String sort : sorts) {
            MainCommodityFragment mainCommodityFragment = MainCommodityFragment.newInstance(title, layoutType, sort, null);
            fragmentList.add(mainCommodityFragment);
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
        // Indexes titles directly, so a position beyond the three titles throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
