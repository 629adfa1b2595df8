/*
 * Shows one paged list of articles for a search word and sort code, loaded through the presenter
 * and shown with PaperAdapter. The first load, pull-to-refresh and load-more all call
 * presenter.loadData with the same two arguments; only the isRefresh flag differs. The presenter
 * answers through the view methods: showList replaces rows, addList appends, the loadMore methods
 * end the footer state, and noData sets the blank view. Tapping a row opens H5Activity with that
 * article's address.
 */
package com.ixmerex.norrerix.ui.newsearch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.NewsflashBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.newsearch.adapter.PaperAdapter;
import com.ixmerex.norrerix.ui.newsearch.contract.NewSearchContract;
import com.ixmerex.norrerix.ui.newsearch.model.NewSearchModel;
import com.ixmerex.norrerix.ui.newsearch.presenter.NewSearchPresenter;
import com.ixmerex.norrerix.util.URLUtil;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

/**
 * The model and presenter fields used in initView come from BaseFragment with these type
 * arguments.
 */
public class SearchPaperListFragment extends BaseFragment<NewSearchModel, NewSearchPresenter> implements NewSearchContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private PaperAdapter mAdapter;
    private BlankView mBlankView;

    /**
     * The search word goes under "title" and the sort code under "orderBy"; every load reads both
     * back from the arguments.
     */
    public static SearchPaperListFragment newInstance(String title, String orderBy) {
        SearchPaperListFragment searchPaperListFragment = new SearchPaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("orderBy", orderBy);
        searchPaperListFragment.setArguments(bundle);
        return searchPaperListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }


    @Override
    public void initView() {
        // Built first so mBlankView exists when noData sets it on the adapter.
        initEmptyView();
        // Starts with no rows; the first result arrives through showList.
        mAdapter = new PaperAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(getContext(), LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        recyclerView.setAdapter(mAdapter);
        // Load-more passes isRefresh false, while refresh and the first load pass true; the list
        // scrolls recyclerView, which is passed with the listener.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                presenter.loadData(false, getArguments().getString("title"), getArguments().getString("orderBy"));
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadData(true, getArguments().getString("title"), getArguments().getString("orderBy"));
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //点击item 跳转到 h5
                Intent intent = new Intent(getActivity(), H5Activity.class);
                // Position indexes the adapter's current data; the article address goes through
                // URLUtil.appendParam before it is put under "h5_url".
                intent.putExtra("h5_url", URLUtil.appendParam(mAdapter.getData().get(position).getNewsUrl()));
                startActivity(intent);
            }
        });

        // The presenter needs the model and this view attached before the first loadData, or it
        // has nowhere to report results.
        presenter.attachView(model, this);
        presenter.loadData(true, getArguments().getString("title"), getArguments().getString("orderBy"));
    }

    @Override
    public void showList(List<NewsflashBean> list) {

        // Replaces all rows, as after the first load or a refresh.
        mAdapter.setNewData(list);

    }

    @Override
    public void addList(List<NewsflashBean> list) {
        // Appends rows after the existing ones, as for a further page.
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String msg) {
        // The msg text is not shown; the swipe layout's spinner stands in for a loading dialog.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {
        // The adapter shows this view in place of rows while it has no data.
        mAdapter.setEmptyView(mBlankView);
    }

    private void initEmptyView() {
        mBlankView = new BlankView(getContext());
        // Shows the ic_no_data image in the blank view.
        mBlankView.setRes(0, R.mipmap.ic_no_data, 0);
        // The blank view's button is hidden, so the empty state offers no action.
        mBlankView.getButton().setVisibility(View.GONE);
    }
}
