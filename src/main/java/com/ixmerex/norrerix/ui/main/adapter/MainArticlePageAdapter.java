package com.ixmerex.norrerix.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainBrandFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainNewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home-tab pager: page 0 the brand list, page 1 the news digest. SearchMainFragment casts the
 * pages by these indexes, so titles and fragmentList must keep this order.
 */
public class MainArticlePageAdapter extends FragmentStatePagerAdapter {
    /**
     * There is one title per page, in page order, and getPageTitle indexes this array by position.
     */
    private final String[] titles = {"闪购专区", "文摘"};
    private final List<Fragment> fragmentList = new ArrayList<>();

    public MainArticlePageAdapter(FragmentManager fm) {
        super(fm);
        // Both pages are built up front, so getItem and getFragmentList give the same instances.
        fragmentList.add(new MainBrandFragment());
        fragmentList.add(new MainNewsFragment());
    }

    /**
     * The pages, for the pull-to-refresh of the hosting fragment.
     */
    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem hands back the instance built in the constructor every time, so the same object
        // serves the pager and getFragmentList.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The count follows fragmentList. A page added there also needs a title here, or
        // getPageTitle reads past the array.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
