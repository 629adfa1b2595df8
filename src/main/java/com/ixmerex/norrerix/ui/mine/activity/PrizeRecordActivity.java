/*
 * Shows a paged list with pull-to-refresh, with loading done by the presenter. The first load and
 * each pull call getData(true), and scrolling near the end of the list calls getData(false). The
 * presenter answers with showList for a fresh first page, addList for a following page, and the
 * load-more state callbacks. The swipe layout's spinner serves as the loading indicator, and a
 * blank view with a no-data image serves as the empty view.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.PrizeRecordBean;
import com.ixmerex.norrerix.ui.mine.adapter.PrizeRecordAdapter;
import com.ixmerex.norrerix.ui.mine.contract.PrizeRecordContract;
import com.ixmerex.norrerix.ui.mine.model.PrizeRecordModel;
import com.ixmerex.norrerix.ui.mine.presenter.PrizeRecordPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

public class PrizeRecordActivity extends BaseActivity<PrizeRecordModel, PrizeRecordPresenter> implements PrizeRecordContract.View {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private PrizeRecordAdapter mAdapter;
    private BlankView mBlankView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        initTitle();
        initEmptyView();

        // Attached before the first getData call at the end of this method.
        presenter.attachView(model, this);

        mAdapter = new PrizeRecordAdapter(null);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        // Registered with the recycler view so the adapter can detect scrolling near the end and
        // ask for the next page; false means continue rather than restart.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData(true);
            }
        });

        // The first page goes through the same path as a pull, so showLoading turns on the swipe
        // spinner.
        presenter.getData(true);
    }

    private void initEmptyView() {
        mBlankView = new BlankView(this);
        mBlankView.setRes(0, R.mipmap.ic_no_data, 0);
        // The blank view's button is hidden, leaving only its image.
        mBlankView.getButton().setVisibility(View.GONE);
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle("中奖记录");
    }

    @Override
    public void showList(List<PrizeRecordBean> list) {
        // Replaces all rows, as after a refresh.
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<PrizeRecordBean> list) {
        // Ends the load-more state before appending, so the adapter can request another page
        // later.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String msg) {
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
        // The flag is not read. The blank view is set as the empty view on every call, and the
        // adapter shows it only while it has no rows.
        mAdapter.setEmptyView(mBlankView);
    }
}
