/*
 * Home search screen: a scrolling list built by SearchMainAdapter, a pull-to-refresh spinner, and
 * the title bar of the host MainActivity. initView must run before anything else, because it
 * attaches the presenter, wires the refresh and scroll listeners and creates the adapter. A pull
 * reloads whichever child page the adapter's pager shows. dismissLoading or
 * onRefreshFinishedListener hides the spinner. Scrolling fades the activity's title bar in and
 * swaps its icons and status-bar style.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;
import com.ixmerex.norrerix.ui.main.adapter.SearchMainAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.norrerix.util.StatusBarUtil;
import com.ixmerex.norrerix.view.widget.ScrollLinearLayout;

import java.math.BigDecimal;
import java.util.List;

public class SearchMainFragment
        extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View, NestedScrollView.OnScrollChangeListener, RefreshFinishedListener {
    private SearchMainAdapter homeAdapter;
    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_content)
    ScrollLinearLayout llContent;
    @BindView(R.id.sv_main_content)
    NestedScrollView svMainContent;
    /**
     * Host activity, cast in initView; onScrollChange reads its title view and writes back the
     * computed alpha.
     */
    MainActivity mainActivity;
    /**
     * Title-bar opacity from 0 (transparent) to 255 (opaque), recomputed on every scroll event.
     */
    private int alpha;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_main, container, false);
    }

    @Override
    public void initView() {
        mainActivity = (MainActivity) activity;
        ScreenUtil.transparencyBar(activity);
        StatusBarUtil.changeStatusBar(activity, true);
        presenter.attachView(model, this);
        // The spinner's start and end offsets are pushed down by the status-bar height plus 10dp
        // so it appears below the transparent bar.
        int offset = ScreenUtil.getStatusHeight(activity)+ScreenUtil.dp2px(activity,10f);
        swipeRefreshLayout.setProgressViewOffset(true, offset,
                offset+ swipeRefreshLayout.getProgressViewEndOffset());
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pager adapter can still be null before the list has built it; in that case a
                // pull does nothing.
                if (homeAdapter.mainArticlePageAdapter != null) {
                    List<Fragment> fragmentList = homeAdapter.mainArticlePageAdapter.getFragmentList();
                    // The cast assumes pager index 0 holds a MainBrandFragment and index 1 a
                    // MainNewsFragment. Any other index reloads nothing.
                    if (homeAdapter.viewPager.getCurrentItem() == 0) {
                        MainBrandFragment mainBrandFragment = (MainBrandFragment) fragmentList.get(0);
                        mainBrandFragment.presenter.getBrandList(true);
                    } else  if (homeAdapter.viewPager.getCurrentItem() == 1) {
                        MainNewsFragment mainNewsFragment = (MainNewsFragment) fragmentList.get(1);
                        mainNewsFragment.presenter.getNewsList(true);
                    }
                }
            }
        });
        // Shows the spinner for the first load without triggering onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        svMainContent.setOnScrollChangeListener(this);
        // The adapter is created after the refresh listener is set. This works only because
        // onRefresh runs on a later user pull.
        homeAdapter = new SearchMainAdapter(this, activity);
        llContent.setBaseAdapter(homeAdapter);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMainData(List<MultiItemEntity> data) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setNoMore(boolean noMore) {

    }

    @Override
    public void refreshFinish() {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View view = llContent.getChildAt(0);
        if (view != null) {
            // Scroll distance over which the bar fades: the first child's height minus the title
            // height.
            int top = view.getHeight() - mainActivity.title.getHeight();
                if (scrollY<top){
                    // Fraction rounded up to two decimals, then scaled to 0–255. Example: scrollY
                    // 100 and top 300 give 0.34 × 255 = 86.7, and the cast stores 86. scrollY 150
                    // gives 0.50 × 255 = 127.5, which becomes 127.
                    double a = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(top), 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(255)).doubleValue();
                    if (a>0){
                    }else{
                        a=0;
                    }
                    if (a<255){
                        alpha = (int)a;
                    }else{
                        alpha = 255;
                    }
                }else {
                    alpha = 255;
                }
                // Below 120 the bar is mostly clear, so the orange icons and dark status-bar text
                // are used; from 120 up, the white set is used.
                if (alpha < 120) {
                    mainActivity.setBack(R.mipmap.ic_game_orange);
                    mainActivity.setRight(R.mipmap.ic_shppingcart_orange);
                    StatusBarUtil.changeStatusBar(activity, true);
                } else {
                    StatusBarUtil.changeStatusBar(activity, false);
                    mainActivity.setBack(R.mipmap.ic_game_white);
                    mainActivity.setRight(R.mipmap.ic_shppingcart_white);
                }
                // The bar's colour stays fixed and only its alpha changes; the value is copied to
                // the activity so it can reuse it.
                mainActivity.title.setBackgroundColor(Color.argb(alpha, 255, 66, 0));
                mainActivity.alpha = alpha;
        }
    }

    @Override
    public void onRefreshFinishedListener() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
