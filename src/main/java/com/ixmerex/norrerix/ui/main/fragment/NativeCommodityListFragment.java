/*
 * Commodity list with a banner carousel header and swipe-to-refresh. initView sets up the list,
 * refresh and paging first, then the header, because the header is added to the adapter created
 * there. The presenter is asked for commodities with true for the first page (on start and on
 * refresh) and false for load-more. Results come back through loadCommodityList, which replaces
 * the list, and addCommodityList, which appends to it. Banner data requested in initHeader arrives
 * in showBanner.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.NativeCommodityAdapter;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.main.contract.CommodityListFragmentContract;
import com.ixmerex.norrerix.ui.main.model.CommodityListFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.CommodityListFragmentPresenter;

import java.util.List;

public class NativeCommodityListFragment extends BaseFragment<CommodityListFragmentModel, CommodityListFragmentPresenter> implements CommodityListFragmentContract.View {

	NativeCommodityAdapter adapter;
	@BindView(R.id.commodity_list_rv)
	RecyclerView recyclerView;
	@BindView(R.id.srl)
	SwipeRefreshLayout swipeRefreshLayout;

	private View headerView;
	private String pid;
	private MainTopBannerAdapter bannerAdapter;

	ViewPager viewPager;
	LinearLayout llViewPagerSelector;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_commodity_list, container, false);
	}

	@Override
	public void initView() {
		// Order matters: initHeader calls adapter.addHeaderView, and the adapter is created in
		// initRecyclerView.
		initRecyclerView();
		initHeader();
	}

	private void initHeader() {
		headerView = activity.getLayoutInflater().inflate(R.layout.item_news_header, null);
		llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
		viewPager = headerView.findViewById(R.id.newsflash_pager);

		adapter.addHeaderView(headerView);

		presenter.getBanner();
	}

	private void initRecyclerView() {
		presenter.attachView(model, this);

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
		// The cast requires the refresh layout's parent to be a LinearLayout. The top margin is
		// set to the status bar height plus 46dp.
		layoutParams.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);

		recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

		// pid is set only here and stays empty, so the first-page, refresh and load-more requests
		// all send the same empty filters.
		pid = "";
		presenter.getCommodityList("", pid, "", true);

		// The spinner shows until dismissLoading stops it.
		swipeRefreshLayout.setRefreshing(true);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.getCommodityList("", pid, "", true);
			}
		});

		adapter = new NativeCommodityAdapter(null);
		recyclerView.setAdapter(adapter);
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				presenter.getCommodityList("", pid, "", false);
			}
		}, recyclerView);
	}


	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void dismissLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void loadMoreComplete() {
		// These paging callbacks use the adapter directly, so they assume initView has already
		// run.
		adapter.loadMoreComplete();
	}

	@Override
	public void loadMoreFail() {
		adapter.loadMoreFail();
	}

	@Override
	public void loadMoreEnd() {
		adapter.loadMoreEnd();
	}

	@Override
	public void noData(boolean isNoData) {

	}

	@Override
	public void loadCommodityList(List<NativeCommodityListBean> bean) {
		adapter.setNewData(bean);
	}

	@Override
	public void addCommodityList(List<NativeCommodityListBean> bean) {
		adapter.addData(bean);
	}

	@Override
	public void showBanner(List<MainBannerBean.RedataBean> data) {
		// The first banner result creates the adapter, bound to the header's pager and indicator
		// layout. Later results reuse it through setData instead of setting a new adapter.
		if (bannerAdapter == null) {
			//实例化ViewPager的适配器 并设置
			bannerAdapter = new MainTopBannerAdapter(getActivity(), data, viewPager, llViewPagerSelector);
			viewPager.setAdapter(bannerAdapter);


		} else {
			bannerAdapter.setData(data);
		}

	}
}
