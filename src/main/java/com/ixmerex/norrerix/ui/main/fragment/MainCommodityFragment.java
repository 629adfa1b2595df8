/*
 * Shows a paged commodity list in a RecyclerView, set up from the argument keys written by the two
 * static factories. initView reads title, id, sort and layout type. For "search_all" it requests
 * the first page at once; every other layout waits for lazyLoad. The presenter answers through
 * loadMainData: page 1 builds a fresh adapter with the optional brand header, and later pages are
 * appended. The loadMore* callbacks and onLoadMoreRequested carry paging state between the adapter
 * and the presenter, and noData swaps in a blank view whose wording and button depend on the
 * layout type.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.event.SearchEvent;
import com.ixmerex.norrerix.ui.main.adapter.MainFragmentAdapter;
import com.ixmerex.norrerix.ui.main.contract.MainCommodityFragmentContract;
import com.ixmerex.norrerix.ui.main.model.MainCommodityFragmentModel;
import com.ixmerex.norrerix.ui.main.presenter.MainCommodityFragmentPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainCommodityFragment extends BaseFragment<MainCommodityFragmentModel,MainCommodityFragmentPresenter>
implements MainCommodityFragmentContract.View, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.pb_progress)
	ProgressBar progressBar;
	@BindView(R.id.rv_main_content)
	RecyclerView lRecyclerView;

	/**
	 * Read with equals here, in lazyLoad and in noData; "search_all" is the only value tested, and
	 * it changes both when the first request is made and which blank view is shown.
	 */
	private String layoutType;
	private MainFragmentAdapter mDataAdapter;

	//标题、id、排序方式
	String title, id,sort;

	private View headerView;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_commodity_main, container, false);
	}

	@Override
	public void initView() {
		// The presenter must be attached before any getMainData call below or from lazyLoad.
		presenter.attachView(model, this);
		Bundle bundle = getArguments();

		// The header is only inflated and filled here; it is attached to the adapter later, when
		// page 1 arrives in loadMainData.
		initHeader(bundle);


		title = EmptyUtil.checkString(bundle.getString("title"));

		id = EmptyUtil.checkString(bundle.getString("id"));

		sort = EmptyUtil.checkString(bundle.getString("sort"));

		layoutType = EmptyUtil.checkString(bundle.getString("layout_type"));

		lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		lRecyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));

		// true marks the initial request, while onLoadMoreRequested passes false for the following
		// pages.
		if (layoutType.equals("search_all")) {
			presenter.getMainData(title, id, sort, true,layoutType);
		}
	}

	private void initHeader(Bundle bundle) {
		// Bundle.getBoolean returns false for a missing key, so fragments made by newInstance
		// never get a header and headerView stays null.
		if (bundle.getBoolean("brand")) {
			// Inflated with no parent because the adapter becomes its parent once addHeaderView is
			// called.
			headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_brand_header, null);

			ImageView iv = headerView.findViewById(R.id.iv);
			TextView title = headerView.findViewById(R.id.title);
			TextView body = headerView.findViewById(R.id.body);
			ImageLoader.load(iv, bundle.getString("imageUrl"));
			title.setText(bundle.getString("headtitle"));
			// The content argument is rendered as HTML rather than shown as plain text.
			body.setText(Html.fromHtml(EmptyUtil.checkString(bundle.getString("content"))));
		}
	}

	@Override
	public void lazyLoad() {
		// search_all has already loaded page 1 in initView.
		if (!layoutType.equals("search_all")) {
			presenter.getMainData(title, id, sort, true,layoutType);
		}
	}

	@Override
	public void showLoading(String msg) {

	}

	@Override
	public void dismissLoading() {
		// Only the first call changes anything; once the bar is GONE, later calls leave it alone.
		if (progressBar.getVisibility() == View.VISIBLE) {
			progressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void loadMainData(String url, List<CommodityListBean> data, int page) {
		// Page 1 replaces the whole adapter, so a reload rebuilds the list and adds the header
		// again. Any later page appends to the existing adapter, so an adapter from an earlier
		// page 1 or noData call must already exist.
		if (page == 1) {
			mDataAdapter = new MainFragmentAdapter(data,url);
			if (headerView != null) {
				mDataAdapter.addHeaderView(headerView);
			}
			lRecyclerView.setAdapter(mDataAdapter);
			// The load-more listener is registered only after the new adapter is attached, so
			// paging starts once the first page is on screen.
			mDataAdapter.setOnLoadMoreListener(this, lRecyclerView);
		} else{
			mDataAdapter.addData(data);
		}

	}

	@Override
	public void loadMoreComplete() {
		// These null checks cover paging callbacks that arrive before any page or noData has
		// created an adapter.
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
		BlankView blankView = new BlankView(getActivity());
		// For search results the blank view has no button. For other layouts its button posts a
		// SearchEvent built from this list's title with the ticket flag set.
		if (layoutType.equals("search_all")) {
			blankView.setRes(R.string.no_relative_good, R.mipmap.ic_no_commodity, 0);
			blankView.getButton().setVisibility(View.GONE);
		} else {
			blankView.setRes(R.string.no_ticket, R.mipmap.ic_no_ticket, R.string.all_good);
			blankView.getButton().setBackgroundResource(R.drawable.bg_orange_round_selector);
			blankView.getButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SearchEvent searchEvent = new SearchEvent();
					searchEvent.setKeyWord(title);
					searchEvent.setSearchTicket(true);
					// The event goes to the default EventBus, so any registered subscriber can act
					// on it.
					EventBus.getDefault().post(searchEvent);
				}
			});
		}

		// When nothing has loaded yet, an empty adapter is created so the empty view has a host;
		// in this path headerView is not added.
		if (mDataAdapter==null){
			mDataAdapter = new MainFragmentAdapter(null,"");
			lRecyclerView.setAdapter(mDataAdapter);
		}
		mDataAdapter.setEmptyView(blankView);
	}

	@Override
	public void onLoadMoreRequested() {
		// false asks the presenter for the next page rather than the first.
		presenter.getMainData(title, id, sort, false,layoutType);
	}


	/**
	 * Writes the four keys that initView reads; the "brand" key is left out, so no header is
	 * built.
	 */
	public static MainCommodityFragment newInstance(String title, String layoutType, String sort, String id) {

		MainCommodityFragment fragment = new MainCommodityFragment();

		Bundle bundle = new Bundle();

		bundle.putString("title", title);

		bundle.putString("layout_type", layoutType);

		bundle.putString("sort", sort);

		bundle.putString("id", id);

		fragment.setArguments(bundle);


		return fragment;
	}

	/**
	 * Adds the header fields on top of the four list keys. The header title is stored under
	 * "headtitle" so it stays separate from "title", which is used for requests and search events.
	 */
	public static MainCommodityFragment brandInstance(String title, String layoutType, String sort, String id, String headtitle, String image, String content) {

		MainCommodityFragment fragment = new MainCommodityFragment();

		Bundle bundle = new Bundle();

		bundle.putString("title", title);

		bundle.putString("layout_type", layoutType);

		bundle.putString("sort", sort);

		bundle.putString("id", id);

		bundle.putString("headtitle", headtitle);

		bundle.putString("imageUrl", image);

		bundle.putString("content", content);

		bundle.putBoolean("brand", true);

		fragment.setArguments(bundle);


		return fragment;
	}
}
