/*
 * Shows one child page at a time inside a frame placed below the status bar and a 46dp title area.
 * Each page is keyed by a string id that newInstance stores in the arguments. initView rebuilds
 * the id-to-fragment map from children the manager restored, then shows the page for the stored
 * id. changeFragment switches to another id later. Every switch hides all current children, then
 * adds a new OnsaleTitleFragment tagged with the id, or shows the one already in the map.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.onsale.fragment.OnsaleTitleFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialOfferFragment extends BaseFragment {
    @BindView(R.id.fl_fragment_content)
    FrameLayout flContent;
    /**
     * Caches child fragments by id, which is also their transaction tag, so a revisited id is
     * shown again rather than added twice.
     */
    private Map<String, Fragment> map;
    /**
     * Kept from onCreateView so initView can tell a fresh start from a recreation.
     */
    Bundle savedInstanceState;

    public static SpecialOfferFragment newInstance(String layoutId) {
        SpecialOfferFragment fragment = new SpecialOfferFragment();
        Bundle args = new Bundle();
        args.putString("layoutId", layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.savedInstanceState=savedInstanceState;
        return inflater.inflate(R.layout.fragment_special_offer, container, false);
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) flContent.getLayoutParams();
        // The top margin equals the status-bar height plus 46dp, leaving room for the title bar
        // above the frame.
        linearParams.setMargins(0,  ScreenUtil.getStatusHeight(activity)+ScreenUtil.dp2px(activity,46f), 0, 0);
        map = new HashMap<>();
        String layoutId = getArguments().getString("layoutId");
        // After recreation the manager already holds the old children. Only these two tags are put
        // back into the map; any other id counts as new in switchFragment.
        if (savedInstanceState != null) {
            Fragment nineNineFragment = getChildFragmentManager().findFragmentByTag("top9k9_layout_proclass");
            if (nineNineFragment != null) {
                map.put("top9k9_layout_proclass", nineNineFragment);
            }
            Fragment top20Fragment = getChildFragmentManager().findFragmentByTag("top20k_layout_proclass");
            if (top20Fragment != null) {
                map.put("top20k_layout_proclass", top20Fragment);
            }
        }
        switchFragment(EmptyUtil.checkString(layoutId));
    }

    private void switchFragment(String id) {
        FragmentManager fm = getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        // Everything is hidden first so that only the target page stays visible.
        if (!EmptyUtil.isEmpty(fragments)) {
            FragmentTransaction transaction = fm.beginTransaction();
            for (Fragment oldFragment : fragments) {
                transaction.hide(oldFragment);
            }
            // State-loss-tolerant commits let a switch run even after the state has been saved.
            transaction.commitAllowingStateLoss();
        }

        FragmentTransaction transaction1 = getChildFragmentManager().beginTransaction();
        // A first visit creates the page and adds it under its id as tag; a repeat visit only
        // shows the cached instance.
        if (!map.containsKey(id)) {
            map.put(id, OnsaleTitleFragment.newInstance(id));
            transaction1.add(R.id.fl_fragment_content, map.get(id), id);
        } else {
            transaction1.show(map.get(id));
        }
        transaction1.commitAllowingStateLoss();
    }

    /**
     * Public entry point for other screens to switch to the page with the given id.
     */
    public void changeFragment(String id) {
        switchFragment(id);
    }
}
