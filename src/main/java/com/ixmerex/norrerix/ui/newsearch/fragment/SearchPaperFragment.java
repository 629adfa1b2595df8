/*
 * Shows article results for one search word under three sort codes, one SearchPaperListFragment
 * per code, with a radio group choosing which list fills search_fragment_paper. initView relabels
 * the three buttons, builds the lists in sorts order, registers the listener and then checks the
 * first button so the first list shows straight away. Each later change swaps the shown list
 * through the child fragment manager.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchPaperFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.multiple)
    RadioButton rbNew;
    @BindView(R.id.sales)
    RadioButton rbWatch;
    @BindView(R.id.hot)
    RadioButton rbThumb;
    /**
     * Indexes 0, 1 and 2 follow sorts and the multiple, sales and hot buttons in that order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Each value is passed as the orderBy argument of one list, unchanged.
     */
    private String[] sorts = {"1", "2", "3"};
    @BindView(R.id.search_rg)
    RadioGroup rg;


    /**
     * The "title" argument carries the search word; initView hands it to every list.
     */
    public static SearchPaperFragment newInstance(String title) {
        SearchPaperFragment searchPaperFragment = new SearchPaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        searchPaperFragment.setArguments(bundle);
        return searchPaperFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_paper, container, false);
    }

    @Override
    public void initView() {
        // The buttons use the ids multiple, sales and hot; their labels are set here in code.
        rbNew.setText("最新");
        rbWatch.setText("浏览");
        rbThumb.setText("点赞");
        for (String sort : sorts) {
            SearchPaperListFragment paperListFragment = SearchPaperListFragment.newInstance(getArguments().getString("title"), sort);
            fragmentList.add(paperListFragment);
        }
        // Registering before check lets the check call reach onCheckedChanged and show list 0.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.multiple);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Ids other than the three buttons are ignored and the shown list stays.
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
     * Replace swaps the list in search_fragment_paper; commit runs asynchronously. The lists live
     * in this page's child manager, as search_fragment_paper is inside this page's view.
     */
    private void changeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.search_fragment_paper, fragment);
        fragmentTransaction.commit();

    }
}
