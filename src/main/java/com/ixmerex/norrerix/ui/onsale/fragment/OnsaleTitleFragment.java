/*
 * Builds a tabbed pager of on-sale subjects from a layout id. initView links the tab strip to the
 * pager, attaches OnsaleTitlePresenter and asks it for the layout data. showTitle turns each
 * LayoutBean into an OnsaleContentFragment page and a custom tab with a text and an icon. Each tab
 * stores its own default and selected icons in its tag, and a selection listener swaps the icon
 * whenever the selected tab changes.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.LayoutBean;
import com.ixmerex.norrerix.ui.onsale.adapter.OnsalePagerAdapter;
import com.ixmerex.norrerix.ui.onsale.contract.OnsaleContract;
import com.ixmerex.norrerix.ui.onsale.model.OnsaleModel;
import com.ixmerex.norrerix.ui.onsale.presenter.OnsaleTitlePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 特卖
 */
public class OnsaleTitleFragment extends BaseFragment<OnsaleModel, OnsaleTitlePresenter> implements OnsaleContract.TitleView {

    @BindView(R.id.onsale_pager)
    ViewPager viewPager;
    @BindView(R.id.onsale_tab)
    TabLayout tabLayout;

    /**
     * The layout id is kept in the arguments and read back in initView.
     */
    public static OnsaleTitleFragment newInstance(String layoutId) {
        OnsaleTitleFragment fragment = new OnsaleTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("layoutId", layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onsale, container, false);
    }

    @Override
    public void initView() {
        // Linking the tab strip before any adapter exists lets TabLayout create one tab per page
        // once showTitle sets the adapter, so getTabAt below finds them.
        tabLayout.setupWithViewPager(viewPager);
        presenter.attachView(model, this);
        String layoutId = getArguments().getString("layoutId");
        presenter.loadTitleData(layoutId);
    }

    @Override
    public void showTitle(List<LayoutBean> layoutList, HashMap<String, GlideDrawable> defaultIcons, final HashMap<String, GlideDrawable> selectIcons) {
        List<Fragment> fragmentList = new ArrayList<>();
        // A null or empty layout list leaves the pager without an adapter and the strip without
        // tabs.
        if (!EmptyUtil.isEmpty(layoutList)) {
            for (int i = 0; i < layoutList.size(); i++) {
                LayoutBean layoutBean = layoutList.get(i);
                // Every non-digit character is removed from the click parameter, so "id=12&p=3"
                // becomes the subject id "123".
                OnsaleContentFragment onsaleFragment = OnsaleContentFragment.newInstance(Pattern.compile("[^0-9]").matcher(layoutBean.getClickParameter()).replaceAll(""), false);
                fragmentList.add(onsaleFragment);
            }
            OnsalePagerAdapter adapter = new OnsalePagerAdapter(getChildFragmentManager(), fragmentList, layoutList);
            viewPager.setAdapter(adapter);

            for (int i = 0; i < layoutList.size(); i++) {
                LayoutBean layoutBean = layoutList.get(i);

                View tabView = LayoutInflater.from(getContext()).inflate(R.layout.item_tab_onsale, null);
                TextView tabText = tabView.findViewById(R.id.text1);
                ImageView icon = tabView.findViewById(R.id.icon);
                tabText.setText(layoutBean.getShowTitle());
                // Tab 0 starts selected, so it gets the selected icon and the others get the
                // default one. A missing key yields a null drawable.
                icon.setImageDrawable(i == 0 ? selectIcons.get(String.valueOf(i)) : defaultIcons.get(String.valueOf(i)));

                HashMap<String, GlideDrawable> iconMap = new HashMap<>();
                iconMap.put("default", defaultIcons.get(String.valueOf(i)));
                iconMap.put("select", selectIcons.get(String.valueOf(i)));

                // The tag gives each tab its own icon pair for the listener below to read back.
                tabLayout.getTabAt(i).setCustomView(tabView).setTag(iconMap);
            }

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The cast relies on the HashMap tag set in the loop above.
                    HashMap<String, GlideDrawable> iconMap = (HashMap<String, GlideDrawable>) tab.getTag();
                    ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                    icon.setImageDrawable(iconMap.get("select"));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    HashMap<String, GlideDrawable> iconMap = (HashMap<String, GlideDrawable>) tab.getTag();
                    ImageView icon = tab.getCustomView().findViewById(R.id.icon);
                    icon.setImageDrawable(iconMap.get("default"));
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void showLoading(String msg) {
        // The title screen uses a dialog as its loading indicator, not a refresh spinner.
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }
}
