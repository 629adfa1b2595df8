/*
 * Lists the user's coupons for a payment id in a pull-to-refresh RecyclerView, pages in more rows
 * on load-more, and shows a blank image when there is no data. The payment id travels in the
 * arguments from newInstance and is read again for every list request. Row actions go from
 * CouponAdapter's listener to CouponPresenter. The presenter answers through the
 * CouponContract.View methods here: showList replaces the rows, addList appends a page, goToPay
 * opens payment, and noData shows the empty state.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseFragment;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.commodity.adapter.CouponAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.CouponContract;
import com.ixmerex.norrerix.ui.commodity.model.CouponModel;
import com.ixmerex.norrerix.ui.commodity.presenter.CouponPresenter;
import com.ixmerex.norrerix.view.widget.BlankView;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.util.List;

public class CouponFragment extends BaseFragment<CouponModel, CouponPresenter> implements CouponContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BlankView mBlankView;
    private CouponAdapter mAdapter;

    public CouponFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the bare constructor, because initView, lazyLoad and both list
     * listeners read "payid" from the arguments.
     */
    public static CouponFragment newInstance(String payid) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putString("payid", payid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);
        initBlankView();
        // The adapter starts with no rows, which arrive later through showList or addList. The
        // payment id is also handed to the adapter.
        mAdapter = new CouponAdapter(null,getArguments().getString("payid"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(getContext(), LinearLayout.VERTICAL, R.drawable.bg_light_gray_line));
        recyclerView.setAdapter(mAdapter);
        // Row buttons pass the coupon id to the presenter, and for paying they also pass the
        // coupon's points and title.
        mAdapter.setListener(new CouponAdapter.Listener() {
            @Override
            public void pay(String id, int jifun, String title) {
                presenter.payCoupon(id, jifun, title);
            }

            @Override
            public void cancel(String id) {
                presenter.cancelCoupon(id);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is false here and true on refresh and on first load, so the presenter
                // can tell a next-page request from a reload.
                presenter.getCouponList(false,getArguments().getString("payid"));
            }
        }, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCouponList(true,getArguments().getString("payid"));
            }
        });
    }

    private void initBlankView() {
        mBlankView = new BlankView(getActivity());
        // Only the empty-state image is set, and the button is hidden so the empty state offers no
        // action.
        mBlankView.setRes(0, R.mipmap.bg_coupon_empty, 0);
        mBlankView.getButton().setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        presenter.getCouponList(true,getArguments().getString("payid"));
    }

    @Override
    public void goToPay(OrderToPayBean bean, int jifun, String title) {
        Intent intent = new Intent(getContext(), PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        // The points go in under the key "jifen", which is the key the payment screen has to read.
        intent.putExtra("jifen", jifun);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void showList(List<CouponBean> list) {
        // Replaces every row, either for the first page or after a refresh.
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<CouponBean> list) {
        // Ends the load-more spinner before appending the page, so the adapter can request another
        // page later.
        mAdapter.loadMoreComplete();
        mAdapter.addData(list);
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        // Starts or stops the pull-to-refresh spinner as the presenter reports.
        swipeRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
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
        // Clears the rows first, because the adapter shows mBlankView only while its data is
        // empty.
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mBlankView);
    }
}
