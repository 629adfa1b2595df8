/*
 * Shows a paged list of JifunListBean rows below a banner header, with pull-to-refresh and
 * load-more, driven by a presenter through the JifunContract view callbacks. initView attaches the
 * model and view to the presenter, builds the title, header and list in that order, then asks for
 * the first load. The presenter answers through showBanner, showJifunList, the loading methods and
 * the load-more methods. The swipe spinner's state decides whether arriving rows replace or extend
 * the list. The banner adapter is created on the first banner and receives this activity's resume
 * and pause calls.
 */
package com.ixmerex.norrerix.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.JifunListBean;
import com.ixmerex.norrerix.bean.MainBannerBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.main.adapter.JifunAdapter;
import com.ixmerex.norrerix.ui.main.adapter.MainTopBannerAdapter;
import com.ixmerex.norrerix.ui.main.contract.JifunContract;
import com.ixmerex.norrerix.ui.main.model.JifunModel;
import com.ixmerex.norrerix.ui.main.presenter.JifunActivityPresenter;

import java.util.List;

public class JifunActivity extends BaseActivity<JifunModel, JifunActivityPresenter> implements JifunContract.JifunView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;


    private JifunAdapter mAdapter;

    private MainTopBannerAdapter bannerAdapter;

    private View headerView;
    /**
     * Unlike the bound fields, these two come from the inflated header, so they stay null until
     * initHeader runs.
     */
    ViewPager viewPager;
    LinearLayout llViewPagerSelector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {

        // Must come before any presenter.loadData call so that results have a view to return to.
        presenter.attachView(model, this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the banner and page 1, which replaces the rows.
                presenter.loadData();
            }
        });

        initTitle();
        // Has to run before initRecyclerView, because the list adapter takes headerView as its
        // header.
        initHeader();
        initRecyclerView();
        presenter.loadData();
    }

    private void initTitle() {
        setTitle(getString(R.string.jifun_exchange_gift));

        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initHeader() {
        // Inflated without a parent; the list adapter attaches it as the header row.
        headerView = getLayoutInflater().inflate(R.layout.item_news_header, null);
        llViewPagerSelector = headerView.findViewById(R.id.ll_view_pager_selector);
        viewPager = headerView.findViewById(R.id.newsflash_pager);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no rows; rows arrive through showJifunList.
        mAdapter = new JifunAdapter(null);
        mAdapter.setHeaderView(headerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JifunListBean bean = (JifunListBean) adapter.getData().get(position);
                Intent intent = new Intent(JifunActivity.this.activity, CommodityActivity.class);
                // CommodityActivity receives the tapped row's id under the "id" extra.
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each scroll to the end asks the presenter for the next page. The presenter then
                // ends the request with loadMoreComplete, loadMoreFail or loadMoreEnd.
                presenter.loadJifunList();
            }
        }, recyclerView);
    }

    @Override
    public void noData(boolean isNoData) {

    }


    @Override
    public void showBanner(List<MainBannerBean.RedataBean> redata) {
        // The first call builds the adapter around the header's pager and dot container. Later
        // calls, such as after a refresh, only swap in new data on the same adapter.
        if (bannerAdapter == null) {
            bannerAdapter = new MainTopBannerAdapter(this, redata, viewPager, llViewPagerSelector);
            viewPager.setAdapter(bannerAdapter);
        } else {
            bannerAdapter.setData(redata);
        }
    }

    @Override
    protected void onResume() {
        // The adapter is null until the first banner arrives, so resume and pause before then are
        // skipped.
        if (bannerAdapter != null)
            bannerAdapter.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (bannerAdapter != null)
            bannerAdapter.onPause();
        super.onPause();
    }

    @Override
    public void showJifunList(List<JifunListBean> jifunList) {
        // Page 1 of a pull-to-refresh replaces the rows; the first load and load-more append.
        if (swipeLayout.isRefreshing()) {
            mAdapter.setNewData(jifunList);
        } else {
            mAdapter.addData(jifunList);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The swipe spinner doubles as the loading indicator, and msg is not shown. This
        // refreshing state is what showJifunList checks.
        swipeLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        swipeLayout.setRefreshing(false);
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
}
