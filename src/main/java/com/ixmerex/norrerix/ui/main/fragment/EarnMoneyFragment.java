/*
 * Sets up pull-to-refresh and a load-more list, then asks the presenter for the first page. The
 * presenter answers through the contract: showList replaces the rows, addList appends a later
 * page, noData handles an empty result, and the load-more calls set the footer's paging state. One
 * adapter holds every row, so a refresh replaces rows and load-more appends to them. showLoading
 * and dismissLoading drive the refresh spinner, not a dialog.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixmerex.norrerix.bean.EarnMoneyBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;
import com.ixmerex.norrerix.ui.main.adapter.EarnMoneyAdapter;
import com.ixmerex.norrerix.ui.main.contract.EarnMoneyContract;
import com.ixmerex.norrerix.ui.main.model.EarnMoneyModel;
import com.ixmerex.norrerix.ui.main.presenter.EarnMoneyPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;

import java.util.List;

/**
 * Earn-money tab of MainActivity: a paged card list with pull-to-refresh; a card opens its page in
 * H5Activity.
 */
public class EarnMoneyFragment extends BaseFragment<EarnMoneyModel, EarnMoneyPresenter> implements EarnMoneyContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView with no data. Every presenter callback touches it, so callbacks must not
     * arrive before initView.
     */
    private EarnMoneyAdapter mAdapter;
    /**
     * Built on the first empty result and reused after that.
     */
    private BlankView blankView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        // The cast expects the refresh layout's parent in fragment_recycler_view to be a
        // LinearLayout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) swipeRefreshLayout.getLayoutParams();
        // The list starts below the status bar and MainActivity's 46dp title bar, like the other tabs.
        layoutParams.setMargins(0, ScreenUtil.getStatusHeight(activity) + ScreenUtil.dp2px(activity, 46), 0, 0);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true reloads from the first page, so showList replaces every row.
                presenter.getData(true);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Starts with null data; rows arrive only through showList and addList.
        mAdapter = new EarnMoneyAdapter(activity, null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, H5Activity.class);
                // Only h5_url is sent, so H5Activity receives no title extra and passes null to
                // EmptyUtil.checkString.
                intent.putExtra("h5_url", ((EarnMoneyBean) adapter.getData().get(position)).getNewsUrl());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Registered after setAdapter and given the RecyclerView, so the adapter can see the end
        // of the list being reached and call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);

        // true loads page 1 with the refresh spinner.
        presenter.getData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // false asks for the next page; its rows are appended through addList.
        presenter.getData(false);
    }

    @Override
    public void showList(List<EarnMoneyBean> data) {
        // Replaces every row, which drops any pages appended before.
        mAdapter.setNewData(data);
    }

    @Override
    public void addList(List<EarnMoneyBean> data) {
        // The presenter reports no completion for a later page, so it is reported here.
        mAdapter.addData(data);
        mAdapter.loadMoreComplete();
    }

    @Override
    public void noData(boolean isNoData) {
        // Only an empty first page comes here: earlier rows are dropped and the blank view shown.
        if (blankView == null) {
            blankView = new BlankView(activity);
            blankView.setRes(0, R.mipmap.bg_def_blank, 0);
            blankView.getButton().setVisibility(View.GONE);
        }
        // The rows are cleared first, because the adapter shows its empty view only while it holds
        // no data.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(blankView);
    }

    @Override
    public void loadMoreFail() {
        // The footer shows the failed state, from which the user can retry.
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        // The footer shows the end state, and no further pages are requested.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showLoading(String hintText) {
        // hintText is not used; the refresh spinner stands in for a loading dialog.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }
}
