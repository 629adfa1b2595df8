/*
 * Home screen that loads the home feed through the presenter into a HomeAdapter hosted by a
 * ScrollLinearLayout inside a NestedScrollView. Swipe-to-refresh requests the feed again. The
 * first result builds the adapter and later results are handed to it. Scrolling fades the host
 * MainActivity's title bar from nearly transparent to opaque orange and shares the chosen alpha
 * back with the activity. Resume and pause are passed on to the top banner adapter when it exists.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixmerex.norrerix.ui.main.adapter.HomeAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainFragmentContract;
import com.ixmerex.norrerix.ui.main.model.MainFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityPresenter;
import com.ixmerex.norrerix.view.widget.ScrollLinearLayout;

import java.math.BigDecimal;
import java.util.List;

public class MainFragment extends BaseFragment<MainFragmentModel, MainCommodityPresenter> implements MainFragmentContract.View,NestedScrollView.OnScrollChangeListener {

	@BindView(R.id.sv_main_content)
	NestedScrollView svMainContent;

	@BindView(R.id.ll_content)
	ScrollLinearLayout llContent;

	@BindView(R.id.srl)
	SwipeRefreshLayout swipeRefreshLayout;

	private HomeAdapter homeAdapter;
	MainActivity mainActivity;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main, container, false);
	}

	@Override
	public void initView() {
		// The cast throws ClassCastException if the fragment is hosted by any other activity, and
		// onScrollChange depends on this reference.
		mainActivity = (MainActivity) activity;

		ScreenUtil.transparencyBar(activity);

		presenter.attachView(model, this);
		presenter.getMainData();

		// Pushes the spinner's start and end offsets down by the status bar height plus 10dp.
		int titleHeight=ScreenUtil.getStatusHeight(activity)+ScreenUtil.dp2px(activity,10);
		swipeRefreshLayout.setProgressViewOffset(true, titleHeight, swipeRefreshLayout.getProgressViewEndOffset()+titleHeight);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.getMainData();
			}
		});
		// The spinner shows during the initial request and is stopped by dismissLoading.
		swipeRefreshLayout.setRefreshing(true);
		svMainContent.setOnScrollChangeListener(this);
	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void dismissLoading() {
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void loadMainData(List<MultiItemEntity> datas) {
		// On refresh the existing adapter gets the new list instead of being rebuilt and set on
		// llContent again.
		if (homeAdapter == null) {
			homeAdapter = new HomeAdapter(this, activity, datas);
			llContent.setBaseAdapter(homeAdapter);
		} else {
			homeAdapter.notifyDataSetChanged(datas);
		}
	}


	@Override
	public void setNoMore(boolean noMore) {

	}

	@Override
	public void refreshFinish() {

	}

	/**
	 * Last title alpha applied, from 10 to 255, mirrored into mainActivity.alpha.
	 */
	private int alpha;

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		View child = llContent.getChildAt(0);
		if (null != child) {

			// The fade runs over the first child's height minus the title height, so the bar is
			// fully opaque once the content has scrolled by that distance.
			int scrollViewMeasuredHeight = child.getHeight()- mainActivity.title.getHeight();
			if (scrollY < scrollViewMeasuredHeight) {
				// scrollY / range is rounded up to two decimals, then scaled to 255. With scrollY
				// 150 and range 600: 0.25 × 255 = 63.75, stored as 63. At scrollY 0 the result 0
				// is raised to the floor of 10.
				double alpha = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(scrollViewMeasuredHeight), 2, BigDecimal.ROUND_UP).multiply(BigDecimal.valueOf(255)).doubleValue();
				if (!(alpha > 10))
					alpha = 10;
				if (alpha >= 255) {
					this.alpha = 255;
				} else {
					this.alpha = (int) alpha;
				}
			} else {
				this.alpha = 255;
			}
			// The title keeps the same colour, 0xFF4200, and only its alpha changes.
			mainActivity.title.setBackgroundColor(Color.argb(this.alpha, 0xFF, 0x42, 0x00));
			mainActivity.alpha=this.alpha;
		}
	}

	@Override
	public void onResume() {
		// Both null checks are needed because the adapter and its banner exist only after the
		// first feed result.
		if (homeAdapter != null) {
			if (homeAdapter.mainTopBannerAdapter != null) {
				homeAdapter.mainTopBannerAdapter.onResume();
			}
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		if (homeAdapter != null) {
			if (homeAdapter.mainTopBannerAdapter != null) {
				homeAdapter.mainTopBannerAdapter.onPause();
			}
		}
		super.onPause();
	}
}
