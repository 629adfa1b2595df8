/*
 * Switches the search result area between the all-results pager from SearchAllFragment and a
 * coupon list from MainCommodityFragment, driven by two radio buttons. initView shows the pager
 * first and then registers this fragment as the listener of both buttons. Each newly checked
 * button unchecks the other and replaces the content container with a freshly built fragment,
 * using the title argument.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.main.fragment.MainCommodityFragment;

public class SearchContentFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.search_coupon_rb)
    RadioButton rbCoupon;
    @BindView(R.id.search_all_rb)
    RadioButton rbAll;

    public static SearchContentFragment newInstance(String title) {
        SearchContentFragment searchContentFragment = new SearchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        searchContentFragment.setArguments(bundle);
        return searchContentFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_content, container, false);
    }

    @Override
    public void initView() {
        // This runs before the listeners are attached, so showing the initial pager does not go
        // through onCheckedChanged.
        changeFragment(SearchAllFragment.newInstance(getArguments().getString("title"), "search_all"));
        rbCoupon.setOnCheckedChangeListener(this);
        rbAll.setOnCheckedChangeListener(this);
    }

    private void changeFragment(Fragment fragment) {
        // Uses the fragment manager that holds this fragment, not the child manager. Each call
        // builds a new fragment, so the state of the replaced page is not kept.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.search_fragment_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking also fires this listener, including the setChecked(false) calls below. The
        // guard ignores those calls, so only the newly selected button swaps the content.
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.search_all_rb:
                    rbCoupon.setChecked(false);
                    changeFragment(SearchAllFragment.newInstance(getArguments().getString("title"), "search_all"));
                    break;
                case R.id.search_coupon_rb:
                    rbAll.setChecked(false);
                    // The coupon list gets layout type "search_ticket" and no sort, unlike the
                    // three sorted pages of the all-results pager.
                    changeFragment(MainCommodityFragment.newInstance(getArguments().getString("title"), "search_ticket", null, null));
                    break;
            }
        }
    }
}
