/*
 * Hosts a tab bar over a pager of the three sorted search result pages. The title and layout type
 * come from the arguments set by newInstance and reach SearchPagerAdapter in initView.
 */
package com.ixmerex.norrerix.ui.search.fragment;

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
import com.ixmerex.norrerix.ui.search.adapter.SearchPagerAdapter;

public class SearchAllFragment extends BaseFragment {
    @BindView(R.id.search_pager)
    ViewPager viewPager;
    @BindView(R.id.search_tab_layout)
    TabLayout tabLayout;

    public static SearchAllFragment newInstance(String title, String layoutType) {
        SearchAllFragment searchAllFragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("layout_type", layoutType);
        searchAllFragment.setArguments(bundle);
        return searchAllFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of 3 and only three pages, every page stays alive, so switching tabs does
        // not rebuild a page's list.
        viewPager.setOffscreenPageLimit(3);
        // The child fragment manager is used because the pages live inside this fragment.
        // getArguments() must be non-null, so create this fragment through newInstance.
        viewPager.setAdapter(new SearchPagerAdapter(getChildFragmentManager(), getArguments().getString("title"), getArguments().getString("layout_type")));
        viewPager.setCurrentItem(0);
    }
}
