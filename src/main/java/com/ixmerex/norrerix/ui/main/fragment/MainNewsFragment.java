/*
 * News list shown in a RecyclerView. initView builds an empty adapter whose item taps open
 * H5Activity with the item's news URL, and lazyLoad asks for the first page. The presenter answers
 * through loadNewsList: page 1 replaces the list and enables load-more, and later pages are
 * appended. dismissLoading hides the progress bar and, when the host activity implements
 * RefreshFinishedListener, tells it that loading is done. noData shows one blank view, created
 * once and reused.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.NewsListBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.MainNewsFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainNewsFragmentContract;
import com.ixmerex.norrerix.ui.main.listener.RefreshFinishedListener;
import com.ixmerex.norrerix.ui.main.model.MainNewsFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainNewsFragmentPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

public class MainNewsFragment extends BaseFragment<MainNewsFragmentModel, MainNewsFragmentPresenter> implements MainNewsFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {

	@BindView(R.id.pb_progress)
	ProgressBar progressBar;

	@BindView(R.id.rv_main_content)
	RecyclerView lRecyclerView;

	private MainNewsFragmentAdapter mDataAdapter;

	BlankView blankView;
	private RefreshFinishedListener finishedListener;

	/**
	 * Writes the same argument keys as MainCommodityFragment.newInstance.
	 */
	public static MainNewsFragment newInstance(String title, String layoutType, String sort, String id) {
		MainNewsFragment fragment = new MainNewsFragment();
		Bundle bundle = new Bundle();

		bundle.putString("title", title);

		bundle.putString("layout_type", layoutType);

		bundle.putString("sort", sort);

		bundle.putString("id", id);

		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Reuses the commodity list layout, so the same pb_progress and rv_main_content ids are
		// bound.
		return inflater.inflate(R.layout.fragment_commodity_main, container, false);
	}

	@Override
	public void initView() {
		presenter.attachView(model, this);

		// The adapter is created before any request, so every callback below can use it without a
		// null check.
		mDataAdapter = new MainNewsFragmentAdapter(null);
		lRecyclerView.setAdapter(mDataAdapter);
		lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

		mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(activity, H5Activity.class);
				// position indexes the adapter's own data list. With no header added, it matches
				// the tapped row, and each item is cast to NewsListBean.
				intent.putExtra("h5_url", ((NewsListBean) adapter.getData().get(position)).getNewsUrl());
				startActivity(intent);
			}
		});

		// The listener is optional; with another kind of activity, dismissLoading only hides the
		// progress bar.
		if (activity instanceof RefreshFinishedListener) {
			finishedListener = (RefreshFinishedListener) activity;
		}
	}

	@Override
	public void lazyLoad() {

		// true requests the first page; onLoadMoreRequested passes false for the next one.
		presenter.getNewsList(true);
	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void dismissLoading() {
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}

		// Fires on every dismissLoading, after the first page and after each load-more.
		if (finishedListener != null) {
			finishedListener.onRefreshFinishedListener();
		}
	}


	@Override
	public void loadMoreComplete() {
		if (mDataAdapter != null) {
			mDataAdapter.loadMoreComplete();
		}

	}

	@Override
	public void loadMoreFail() {
		if (mDataAdapter != null) {
			mDataAdapter.loadMoreFail();
		}
	}

	@Override
	public void loadMoreEnd() {
		if (mDataAdapter != null) {
			mDataAdapter.loadMoreEnd();
		}
	}

	@Override
	public void noData(boolean isNoData) {
		// Built once with no text and no button resource, then reused on every later noData call.
		if (blankView == null) {
			blankView = new BlankView(activity);
			blankView.setRes(0, R.mipmap.bg_def_blank, 0);
			blankView.getButton().setVisibility(View.GONE);
		}
		mDataAdapter.setEmptyView(blankView);
	}

	@Override
	public void onLoadMoreRequested() {
		presenter.getNewsList(false);
	}

	@Override
	public void loadNewsList(List<NewsListBean> data, int page) {
		if (page == 1) {
			// setNewData replaces the whole list, and the load-more listener is registered again
			// on each first-page result.
			mDataAdapter.setNewData(data);
			mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
		} else {
			mDataAdapter.addData(data);
		}
	}

	@Override
	public void setNoMore(boolean noMore) {

	}

	@Override
	public void refreshFinish() {

	}
}
