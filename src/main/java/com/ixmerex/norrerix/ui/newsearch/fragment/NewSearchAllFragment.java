package com.ixmerex.norrerix.ui.newsearch.fragment;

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
import com.ixmerex.norrerix.ui.newsearch.adapter.NewSearchPagerAdapter;

/**
 * Results for one search word in three tabs: all items, items with coupons and articles.
 */
public class NewSearchAllFragment extends BaseFragment {
    @BindView(R.id.search_pager)
    ViewPager viewPager;
    @BindView(R.id.search_tab_layout)
    TabLayout tabLayout;

    /**
     * The search word goes in the "content" argument.
     */
    public static NewSearchAllFragment newInstance(String content) {
        NewSearchAllFragment fragment = new NewSearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void initView() {
        tabLayout.setupWithViewPager(viewPager);
        // Keeps all three pages alive; the child manager also holds the lists the pages swap in,
        // so they go away with this fragment.
        viewPager.setOffscreenPageLimit(2);
        // Expects the fragment to be built by newInstance, since without arguments getArguments()
        // is null. Arguments survive recreation, so the search word is still there after a
        // restore.
        viewPager.setAdapter(new NewSearchPagerAdapter(getChildFragmentManager(), getArguments().getString("content")));
    }
}
