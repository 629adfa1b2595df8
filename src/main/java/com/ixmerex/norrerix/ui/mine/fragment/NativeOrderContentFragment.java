/*
 * Reads its status from the arguments, then builds a paged list whose rows offer four order
 * actions. The first page loads when the tab is first shown (lazyLoad) or on a pull to refresh.
 * Cancel and confirm-receipt first ask in a dialog, then call the presenter, and their success
 * posts OrderChangedEvent. On any such event it receives, including one it posted itself, the
 * fragment reloads page 1, which keeps the status tabs in step. Paying goes through the presenter,
 * whose goToPay reply opens PaymentActivity. List loads and actions share dismissLoading.
 */
package com.ixmerex.norrerix.ui.mine.fragment;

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
import com.ixmerex.norrerix.bean.NativeOrderBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.OrderChangedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.mine.activity.LogisticsActivity;
import com.ixmerex.norrerix.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.norrerix.ui.mine.adapter.NativeOrderShopAdapter;
import com.ixmerex.norrerix.ui.mine.contract.NativeOrderContract;
import com.ixmerex.norrerix.ui.mine.model.NativeOrderModel;
import com.ixmerex.norrerix.ui.mine.presenter.NativeOrderPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.BlankView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * One tab of the order list: the orders of one status ("" for all), paged, with the actions each
 * status allows. A row opens the order detail.
 */
public class NativeOrderContentFragment extends BaseFragment<NativeOrderModel, NativeOrderPresenter>
        implements NativeOrderContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView with no data and filled only by showList.
     */
    private NativeOrderShopAdapter mAdapter;
    private BlankView mBlankView;
    /**
     * Read once in initView and passed unchanged to every getOrderList call, covering refresh,
     * load-more, lazyLoad and events.
     */
    private String mOrderStatus;

    /**
     * The status is stored under "orderStatus".
     */
    public static NativeOrderContentFragment newInstance(String orderStatus) {
        NativeOrderContentFragment fragment = new NativeOrderContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // getArguments() is null for an instance not made by newInstance, and then this line
        // throws.
        mOrderStatus = getArguments().getString("orderStatus");
        presenter.attachView(model, this);

        mBlankView = new BlankView(activity);
        mBlankView.setRes(0, R.mipmap.ic_no_data, 0);
        mBlankView.getButton().setVisibility(View.GONE);

        mAdapter = new NativeOrderShopAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page, which showList(list, false) appends.
                presenter.getOrderList(mOrderStatus, false);
            }
        }, recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // The row's order id is read from the adapter's own data and sent as the "id"
                // extra.
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setAllInOneListener(new NativeOrderShopAdapter.AllInOneListener() {
            @Override
            public void cancelOrder(NativeOrderBean order) {
                // true makes the dialog ask about cancelling and, on confirm, call cancelOrder.
                showConfirmDialog(order.getId(), true);
            }

            @Override
            public void goToPay(NativeOrderBean order) {
                // No dialog for paying. The presenter gets the id and getJifunpayMoney, and its
                // goToPay reply opens the payment screen.
                presenter.payOrder(order.getId(), order.getJifunpayMoney());
            }

            @Override
            public void checkLogistics(NativeOrderBean order) {
                // Same extras as the order detail sends: the waybill number and the carrier.
                Intent intent = new Intent(activity, LogisticsActivity.class);
                intent.putExtra("id", order.getExpressNum());
                intent.putExtra("type", order.getExpressCompany());
                startActivity(intent);
            }

            @Override
            public void confirmReceive(NativeOrderBean order) {
                showConfirmDialog(order.getId(), false);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(mOrderStatus, true);
            }
        });
    }

    /**
     * First page once the tab is shown.
     */
    @Override
    public void lazyLoad() {
        // A pull shows the spinner by itself; a load started from code must switch it on here.
        swipeRefreshLayout.setRefreshing(true);
        presenter.getOrderList(mOrderStatus, true);
    }

    /**
     * Asks before cancelling (isCancel) or confirming receipt.
     */
    private void showConfirmDialog(final String id, final boolean isCancel) {
        final CommonDialog commonDialog = new CommonDialog();
        // No title; isCancel picks which question the message asks.
        commonDialog.createDialog(activity, "", getString(isCancel ? R.string.are_u_sure_cancel_order : R.string.are_u_sure_confirm_receive));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                // The dialog is dismissed first, then the action the dialog was opened for is
                // sent.
                commonDialog.dismiss();
                if (isCancel) {
                    presenter.cancelOrder(id);
                } else {
                    presenter.confirmReceive(id);
                }
            }

            @Override
            public void onCommonDialogLeftListener(View view) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    /**
     * An order changed here or on the detail screen: every tab showing orders reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChanged(OrderChangedEvent event) {
        // true reloads from page 1, so rows from before the change are replaced rather than
        // appended to.
        presenter.getOrderList(mOrderStatus, true);
    }

    @Override
    public void showList(List<NativeOrderBean> list, boolean isRefresh) {
        // isRefresh echoes what the presenter was asked for: a refresh replaces the rows, and a
        // later page is appended.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    @Override
    public void goToPay(OrderToPayBean data, int payType) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // This putExtra overload compiles only if OrderToPayBean is Parcelable or Serializable;
        // the pay type travels under "jifen".
        intent.putExtra("orderToPayBean", data);
        intent.putExtra("jifen", payType);
        startActivity(intent);
    }

    @Override
    public void cancelSuccess() {
        // Nothing is reloaded here directly; this fragment reloads in onOrderChanged when it
        // receives its own event.
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void showLoading(String hintText) {
        showLoadingDialog();
    }

    /**
     * Ends both the action's loading dialog and the list's refresh spinner.
     */
    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void noData(boolean isShowtv) {
        // Only the empty view is set here; it appears while the adapter holds no rows.
        mAdapter.setEmptyView(mBlankView);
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
        // The footer returns to idle, ready for the next page.
        mAdapter.loadMoreComplete();
    }
}
