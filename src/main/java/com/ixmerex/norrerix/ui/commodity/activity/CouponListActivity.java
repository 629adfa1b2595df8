/*
 * Shows a paged coupon list. getList(true) loads the first page at start and on pull-to-refresh,
 * and getList(false) loads the next page when the adapter asks for more. Results come back through
 * showList, which replaces the data, or addList, which appends it. The loadMore callbacks set the
 * adapter's loading-footer state, and the refresh spinner serves as the loading indicator. Tapping
 * a row opens CouponDetailActivity with that coupon under "bean".
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.utils.ScreenUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.CouponListBean;
import com.ixmerex.norrerix.ui.commodity.adapter.CouponListAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CouponListContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponListModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponListPresenter;

import java.util.List;

public class CouponListActivity extends BaseActivity<CouponListModel, CouponListPresenter> implements CouponListContract.View{
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CouponListAdapter mAdapter;
    /**
     * Image header built by initHeader; it must exist before initRecyclerView attaches it to the
     * adapter.
     */
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
    }

    @Override
    public void initView() {
        setTitle("券品商城");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Attached before the first getList, since results come back through this view.
        presenter.attachView(model,this);
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.orange));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }
        });
        // initHeader must run before initRecyclerView, which reads headerView.
        initHeader();
        initRecyclerView();
        presenter.getList(true);
    }

    private void initHeader() {
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_coupon_list);
        // Same width-scaled ratio as the detail screen: the header's height keeps the drawable's
        // aspect ratio at full screen width.
        int height = (int) (((float) drawable.getMinimumHeight() / drawable.getMinimumWidth()) * ScreenUtil.getScreenWidth(this));
        ImageView iv = new ImageView(this);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageDrawable(drawable);
        headerView = iv;
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data. BaseQuickAdapter treats a null list as empty until showList
        // supplies the first page.
        mAdapter = new CouponListAdapter(null);
        mAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page rather than a reload from the start.
                presenter.getList(false);
            }
        },recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CouponListActivity.this, CouponDetailActivity.class);
                // BaseQuickAdapter reports the click position without the header row, so it can
                // index getData() directly.
                intent.putExtra("bean", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showList(List<CouponListBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<CouponListBean> list) {
        // Ends the loading-footer state for this page, then appends the new items after the
        // existing ones.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void showLoading(String msg) {
        // The pull-to-refresh spinner doubles as the loading indicator for presenter requests.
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

    @Override
    public void noData(boolean isNoData) {

    }
}
