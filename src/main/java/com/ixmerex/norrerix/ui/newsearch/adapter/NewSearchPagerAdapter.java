/*
 * Supplies the three tabs of a search screen for one search word, built once in the constructor: a
 * tabbed product search page, a product list tagged "search_ticket" and an article search page.
 * The pager reads titles and pages by the same position.
 */
package com.ixmerex.norrerix.ui.newsearch.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;
import com.ixmerex.norrerix.ui.newsearch.fragment.NewSearchFragment;
import com.ixmerex.norrerix.ui.newsearch.fragment.SearchPaperFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSearchPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Position indexes both this array and fragmentList, and getCount uses this length, so the two
     * must keep the same length and order.
     */
    private String[] titles = {"全部", "有券商品", "文摘"};
    private List<Fragment> fragmentList;
    private String mSearchWord;


    public NewSearchPagerAdapter(FragmentManager fm, String searchWord) {
        super(fm);
        mSearchWord = searchWord;
        fragmentList = new ArrayList<>();
        fragmentList.add(NewSearchFragment.newInstance(mSearchWord));
        fragmentList.add(MainCommodityFragment.newInstance(mSearchWord, "search_ticket", null, null));
        fragmentList.add(SearchPaperFragment.newInstance(mSearchWord));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the same prebuilt instance each time the pager asks for a position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
