/*
 * Shows a ranked item list that refreshes by pull-down, pages by load-more and re-sorts from three
 * header tabs: a default order, sales volume and price. The id read from the launch intent and the
 * current sort key go with every presenter request. The presenter answers through the View
 * callbacks below, which forward to the adapter and the refresh spinner. The sales and price tabs
 * each keep their last direction in their arrow icon's tag, so returning to a tab restores its
 * direction.
 */
package com.ixmerex.norrerix.ui.rank.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.rank.adapter.RankAdapter;
import com.ixmerex.norrerix.ui.rank.constract.RankContract;
import com.ixmerex.norrerix.ui.rank.model.RankModel;
import com.ixmerex.norrerix.ui.rank.presenter.RankPresenter;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankModel, RankPresenter> implements RankContract.View {

    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.tv_sales_volume)
    TextView tvSales;
    @BindView(R.id.iv_sales_volume)
    ImageView ivSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    @BindView(R.id.srl_rank)
    SwipeRefreshLayout srlRank;
    private RankAdapter rankAdapter;
    private int checkedIndex;//选中排序
    /**
     * sort is the server sort key sent with each request, and the empty string is used for the
     * default tab. id is passed on unchanged with every request.
     */
    private String sort, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
    }

    @Override
    public void initView() {
        // getStringExtra gives null when the "param" extra is absent, and that value is then sent
        // as is.
        id = getIntent().getStringExtra("param");
        // The presenter must be attached before the first getData call at the end of this method.
        presenter.attachView(model, this);
        tvSynthesize.setSelected(true);
        sort = "";
        setTitle(getString(R.string.rank));
        setBack();
        rankAdapter = new RankAdapter(new ArrayList<RankListBean>());
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        rvRank.setAdapter(rankAdapter);
        //下拉刷新
        srlRank.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The third argument is true for pull-down, the first load and every sort change,
                // and false only for load-more.
                presenter.getData(id, sort, true);
            }
        });
        //加载更多
        rankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getData(id, sort, false);
            }
        }, rvRank);
        // The spinner is switched on here because setting it from code does not fire onRefresh;
        // dismissLoading turns it off.
        srlRank.setRefreshing(true);
        presenter.getData(id, sort, true);
    }


    @OnClick({R.id.tv_synthesize, R.id.ll_sales_volume, R.id.ll_price, R.id.rl_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.tv_synthesize:
                sort(0);
                break;
            case R.id.ll_sales_volume:
                sort(1);
                break;
            case R.id.ll_price:
                sort(2);
                break;
        }
    }

    /**
     * Updates the tab highlight, arrow icons and sort for the tapped tab, using the previously
     * selected tab in checkedIndex, then reloads. Tapping the selected sales or price tab flips
     * its direction. Moving to one of them restores the direction stored in its arrow's tag, or
     * descending on first use. Example: sales first gives volume_desc, sales again gives
     * volume_asc, price gives zk_final_price_desc and resets the sales arrow, and sales again
     * restores the up arrow and volume_asc.
     */
    private void sort(int index) {
        switch (index) {
            case 0:
                tvSynthesize.setSelected(true);
                // Tapping the default tab while it is selected returns before the reload, so no
                // request is made.
                if (checkedIndex == 0) {
                    return;
                } else if (checkedIndex == 1) {
                    tvSales.setSelected(false);
                    ivSales.setImageResource(R.mipmap.ic_home_bt);
                } else if (checkedIndex == 2) {
                    tvPrice.setSelected(false);
                    ivPrice.setImageResource(R.mipmap.ic_home_bt);
                }
                sort = "";
                break;
            case 1:
                if (checkedIndex == 0) {
                    tvSynthesize.setSelected(false);
                    tvSales.setSelected(true);
                    // The tag is an Integer drawable id written by this method, so it both picks
                    // the icon and decides the direction.
                    Object tag = ivSales.getTag();
                    if (tag != null) {
                        ivSales.setImageResource((int) tag);
                        if ((int) tag == R.mipmap.ic_home_bt_down) {
                            sort = "volume_desc";
                        } else {
                            sort = "volume_asc";
                        }
                    } else {
                        ivSales.setImageResource(R.mipmap.ic_home_bt_down);
                        ivSales.setTag(R.mipmap.ic_home_bt_down);
                        sort = "volume_desc";
                    }
                } else if (checkedIndex == 1) {
                    // The tag cannot be null here: checkedIndex is 1 only after an earlier pass
                    // through case 1, and that pass always leaves a tag on ivSales.
                    int tag = (int) ivSales.getTag();
                    int res;
                    if (tag == R.mipmap.ic_home_bt_down) {
                        res = R.mipmap.ic_home_bt_up;
                        sort = "volume_asc";
                    } else {
                        res = R.mipmap.ic_home_bt_down;
                        sort = "volume_desc";
                    }
                    ivSales.setImageResource(res);
                    ivSales.setTag(res);
                } else if (checkedIndex == 2) {
                    // tvSynthesize is already unselected when coming from price, so only these two
                    // tabs swap highlight.
                    tvSales.setSelected(true);
                    tvPrice.setSelected(false);
                    // The price arrow goes neutral but keeps its tag, so its direction comes back
                    // when price is picked again.
                    ivPrice.setImageResource(R.mipmap.ic_home_bt);
                    Object tag = ivSales.getTag();
                    if (tag != null) {
                        ivSales.setImageResource((int) tag);
                        if ((int) tag == R.mipmap.ic_home_bt_down) {
                            sort = "volume_desc";
                        } else {
                            sort = "volume_asc";
                        }
                    } else {
                        ivSales.setImageResource(R.mipmap.ic_home_bt_down);
                        ivSales.setTag(R.mipmap.ic_home_bt_down);
                        sort = "volume_desc";
                    }
                }
                break;
            case 2:
                if (checkedIndex == 0) {
                    tvSynthesize.setSelected(false);
                    tvPrice.setSelected(true);
                    Object tag = ivPrice.getTag();
                    if (tag != null) {
                        ivPrice.setImageResource((int) tag);
                        if ((int) tag == R.mipmap.ic_home_bt_down) {
                            sort = "zk_final_price_desc";
                        } else {
                            sort = "zk_final_price_asc";
                        }
                    } else {
                        ivPrice.setImageResource(R.mipmap.ic_home_bt_down);
                        ivPrice.setTag(R.mipmap.ic_home_bt_down);
                        sort = "zk_final_price_desc";
                    }
                } else if (checkedIndex == 1) {
                    tvPrice.setSelected(true);
                    tvSales.setSelected(false);
                    ivSales.setImageResource(R.mipmap.ic_home_bt);
                    Object tag = ivPrice.getTag();
                    if (tag != null) {
                        ivPrice.setImageResource((int) tag);
                        if ((int) tag == R.mipmap.ic_home_bt_down) {
                            sort = "zk_final_price_desc";
                        } else {
                            sort = "zk_final_price_asc";
                        }
                    } else {
                        ivPrice.setImageResource(R.mipmap.ic_home_bt_down);
                        ivPrice.setTag(R.mipmap.ic_home_bt_down);
                        sort = "zk_final_price_desc";
                    }
                } else if (checkedIndex == 2) {
                    int tag = (int) ivPrice.getTag();
                    int res;
                    if (tag == R.mipmap.ic_home_bt_down) {
                        res = R.mipmap.ic_home_bt_up;
                        sort = "zk_final_price_asc";
                    } else {
                        res = R.mipmap.ic_home_bt_down;
                        sort = "zk_final_price_desc";
                    }
                    ivPrice.setImageResource(res);
                    ivPrice.setTag(res);
                }
                break;
        }
        // checkedIndex is updated only after the request, so the branches above see the tab that
        // was selected before this tap.
        srlRank.setRefreshing(true);
        presenter.getData(id, sort, true);
        checkedIndex = index;
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void dismissLoading() {
        // Ends the pull-down spinner, which is also shown during sort changes and the first load.
        srlRank.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        rankAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        rankAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        rankAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {

    }

    @Override
    public void setData(List<RankListBean> list) {
        rankAdapter.setNewData(list);
    }

    @Override
    public void addData(List<RankListBean> list) {
        rankAdapter.addData(list);
    }
}
