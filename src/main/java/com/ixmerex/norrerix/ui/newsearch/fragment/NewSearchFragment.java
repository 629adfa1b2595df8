/*
 * Shows products for one search word under three sort choices, one child list per sort code, with
 * a radio group picking which list fills search_fragment_content. initView builds the three lists,
 * registers the listener and then checks the first button, so the first list appears as soon as
 * the page is set up. Each later button change replaces the shown list through the child fragment
 * manager.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.search_rg)
    RadioGroup rg;
    /**
     * Filled in initView in sorts order, so index 0, 1 and 2 match the multiple, sales and hot
     * buttons.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Each code is passed as the third argument of MainCommodityFragment.newInstance, one per
     * child list.
     */
    private final String[] sorts = {"", "total_sales_des", "tk_total_sales_des"};

    /**
     * The "title" argument holds the search word; initView reads it back for every child list.
     */
    public static NewSearchFragment newInstance(String title) {
        NewSearchFragment newSearchFragment = new NewSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        newSearchFragment.setArguments(bundle);
        return newSearchFragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_search, container, false);
    }

    @Override
    public void initView() {
        for (String sort : sorts) {
            // Every child list gets the same search word and the "search_all" tag; only the sort
            // code differs.
            MainCommodityFragment mainCommodityFragment = MainCommodityFragment.newInstance(getArguments().getString("title"), "search_all", sort, null);
            fragmentList.add(mainCommodityFragment);
        }

        rg.setOnCheckedChangeListener(this);
        // The listener is registered first, so this check reaches onCheckedChanged and shows list
        // 0.
        rg.check(R.id.multiple);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id leaves the shown list unchanged.
        switch (checkedId) {
            case R.id.multiple:
                changeFragment(fragmentList.get(0));
                break;
            case R.id.sales:
                changeFragment(fragmentList.get(1));

                break;
            case R.id.hot:
                changeFragment(fragmentList.get(2));
                break;
            default:
                break;
        }
    }

    /**
     * Replace swaps whichever list occupies the container; commit is asynchronous. The lists live
     * in this page's child manager, as their container is inside this page's view.
     */
    private void changeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.search_fragment_content, fragment);
        fragmentTransaction.commit();
    }


}
