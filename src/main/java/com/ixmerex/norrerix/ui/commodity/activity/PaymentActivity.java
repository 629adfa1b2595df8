/*
 * Shows the payment screen for an order passed in the launching intent: it lists the order ids,
 * the cash amount and the points cost, and asks the presenter to load payment methods and the
 * points balance only for the parts that are due. Two load flags start true, are set false when a
 * load starts, and are set true when that load returns usable data. setCommitOrder enables the
 * commit button only once both flags are true. The chosen pay code decides in clickEvent which
 * presenter payment call runs; it is preset to the first loaded method, replaced by posted String
 * events, or set to integral when no cash is due.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.JifunBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderAdapter;
import com.ixmerex.norrerix.ui.commodity.adapter.PayWayAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.PayPresenter;
import com.ixmerex.norrerix.view.widget.RecyclerViewDivider;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款页面
 */

public class PaymentActivity extends BaseActivity<OrderModel, PayPresenter> implements OrderContract.PayView {
    @BindView(R.id.order_pay_layout)
    LinearLayout llPay;
    @BindView(R.id.order_pay_rv)
    RecyclerView rvPay;
    @BindView(R.id.payment_order_rv)
    RecyclerView rvOrder;
    @BindView(R.id.payment_order_jifun_balance)
    TextView tvJifunBalance;
    @BindView(R.id.payment_order_jifun)
    TextView tvJifun;
    @BindView(R.id.payment_order_jifun_divider)
    View dividerJifun;
    @BindView(R.id.payment_order_jifun_not_enough)
    TextView tvNotEnoughJifun;
    @BindView(R.id.payment_order_money)
    TextView tvMoney;
    @BindView(R.id.payment_commit)
    TextView tvCommit;
    @BindView(R.id.coupon_title)
    TextView tvCouponTitle;
    /**
     * Read from the orderToPayBean extra in showPaymentInfo; its comma-separated order id string
     * feeds the list, and its id is what each payment call sends.
     */
    private OrderToPayBean mOrderToPayBean;
    /**
     * Points cost from the jifen extra, 0 when absent; only a positive value triggers the balance
     * check.
     */
    private int mJifen;
    /**
     * Pay code matched in clickEvent against zfb, wx and integral; it stays null while cash is due
     * and no method has been loaded or posted.
     */
    private String mPayCode;
    /**
     * True means no pay-way load is outstanding; both flags start true so that a part which is not
     * due never blocks the commit button.
     */
    private boolean mIsLoadPayWayFinish = true;
    /**
     * Cleared when a balance load starts and set again only when the balance covers mJifen, so an
     * insufficient balance keeps the button off even after the pay ways arrive.
     */
    private boolean mIsLoadBalanceFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
    }

    @Override
    public void initView() {
        // The presenter must be attached before showPaymentInfo, which calls loadPayWay and
        // loadJifunBalance on it.
        presenter.attachView(model, this);
        setTitle(getString(R.string.confirm_pay));
        setBack();
        showPaymentInfo();
        initCouponTitle();
    }

    private void initCouponTitle() {
        // The title goes to the presenter even when null; a non-empty title also replaces the
        // order id list with the coupon text.
        String couponTitle = getIntent().getStringExtra("title");
        presenter.setCoupon(couponTitle);
        if (!EmptyUtil.isEmpty(couponTitle)) {
            tvCouponTitle.setVisibility(View.VISIBLE);
            tvCouponTitle.setText(couponTitle);
            rvOrder.setVisibility(View.GONE);
        }
    }

    private void showPaymentInfo() {
        mOrderToPayBean = (OrderToPayBean) getIntent().getSerializableExtra("orderToPayBean");
        mJifen = getIntent().getIntExtra("jifen", 0);
        showOrderRv(mOrderToPayBean);
        // When cash is due, the amount is shown, the pay-way flag is cleared and the methods are
        // loaded. Otherwise the order is settled by points alone, so the pay code is fixed to
        // integral and no method list is requested.
        if (mOrderToPayBean.getPayMoney() > 0) {
            // Rounded half up to two decimals, so an amount of 12 displays as 12.00.
            String money = BigDecimal.valueOf(mOrderToPayBean.getPayMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvMoney.setText(getString(R.string.need_to_pay, money));
            tvMoney.setVisibility(View.VISIBLE);
            mIsLoadPayWayFinish = false;
            presenter.loadPayWay();
        } else {
            mPayCode = "integral";
        }
        // When points are due, the cost rows are shown and the balance flag stays cleared until
        // showJifun accepts the balance.
        if (mJifen > 0) {
            dividerJifun.setVisibility(View.VISIBLE);
            tvJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setVisibility(View.VISIBLE);
            tvJifun.setText(getString(R.string.need_afford_jifun, String.valueOf(mJifen)));
            mIsLoadBalanceFinish = false;
            presenter.loadJifunBalance();
        }
    }

    @Override
    public void showPayWay(List<PayWayBean> payWayList) {
        // The pay-way load counts as finished even for an empty list; in that case the method
        // section is not shown and mPayCode keeps its previous value.
        mIsLoadPayWayFinish = true;
        if (!EmptyUtil.isEmpty(payWayList)) {
            llPay.setVisibility(View.VISIBLE);
            // The first method is preselected and becomes the pay code before the adapter is
            // built, so its row is drawn as checked.
            PayWayBean payWayBean = payWayList.get(0);
            mPayCode = payWayBean.getPayCode();
            payWayBean.setChecked(true);
            showPayRv(payWayList);
        }
        setCommitOrder();
    }

    @Override
    public void showJifun(JifunBean resultBean) {
        // A balance below the cost, e.g. 50 against 80, shows the shortfall notice, leaves
        // mIsLoadBalanceFinish false and disables commit. A balance of 80 or more marks the check
        // done and enables commit if the pay ways are also in.
        if (resultBean.getJifun() < mJifen) {
            tvNotEnoughJifun.setVisibility(View.VISIBLE);
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(resultBean.getJifun())));
            disableCommitBtn();
        } else {
            mIsLoadBalanceFinish = true;
            tvJifunBalance.setText(getString(R.string.jifun_balance, String.valueOf(resultBean.getJifun())));
            setCommitOrder();
        }
    }

    @Override
    public void loadIntegralPay() {

    }

    private void setCommitOrder() {
        // Example: with both cash and points due, the first of the two results to arrive leaves
        // the button unchanged; only the second enables it.
        if (mIsLoadBalanceFinish && mIsLoadPayWayFinish) {
            tvCommit.setEnabled(true);
            tvCommit.setText(R.string.confirm_pay);
        }
    }

    private void disableCommitBtn() {
        tvCommit.setEnabled(false);
        tvCommit.setText(R.string.confirm_pay);
    }

    private void showPayRv(List<PayWayBean> payWayList) {
        rvPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPay.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        PayWayAdapter adapter = new PayWayAdapter(this, payWayList);
        rvPay.setAdapter(adapter);
    }

    private void showOrderRv(OrderToPayBean orderToPayBean) {
        // A value of 12,34 yields two rows, 12 and 34.
        String[] orderIds = orderToPayBean.getOrderId().split(",");
        OrderAdapter adapter = new OrderAdapter(Arrays.asList(orderIds));
        rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvOrder.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.VERTICAL));
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayCodeEvent(String payCode) {
        if (!EmptyUtil.isEmpty(payCode)) {
            this.mPayCode = payCode;
        }
    }

    @OnClick({R.id.rl_title_back, R.id.payment_commit})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.payment_commit:
                // A null or unrecognised code matches no branch, and the tap then does nothing.
                if (TextUtils.equals(mPayCode, "zfb")) {
                    presenter.getAliPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "wx")) {
                    presenter.getWXPayInfo(mOrderToPayBean.getId());
                } else if (TextUtils.equals(mPayCode, "integral")) {
                    presenter.integral(mOrderToPayBean.getId());
                }
                break;
        }
    }
}
