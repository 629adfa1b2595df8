/*
 * Runs the order-confirmation screen. The presenter reads the launch intent and calls back
 * showAddress and showProductInfo; the shop orders then appear in a RecyclerView, each with its
 * own coupon choices. Totals are recomputed when a coupon changes and when new postage arrives
 * after an address event. Tapping the order button sends either a single-item request or a cart
 * request, depending on the "order_type" extra; on success goToPay opens the payment screen and
 * closes this one. The chosen address id is shared by showAddress, onDeleteEvent, onClick and
 * commitOrder. Touch dispatch also hides the keyboard when the user taps outside the focused
 * EditText.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.bean.RemarkCommitBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.adapter.OrderShopAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.OrderPresenter;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.View {
    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    /**
     * The two address panels are toggled together: showAddress shows rlAddress and hides this
     * prompt, and onDeleteEvent does the reverse.
     */
    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.order_commodity_actual_jifun)
    TextView tvActualJifun;

    private OrderShopAdapter mAdapter;
    /**
     * An empty id means no address is chosen, and commitOrder refuses to submit in that state.
     */
    private String mAddressId = "";
    /**
     * Set by showProductInfo and null before that; showPostage ignores postage updates that arrive
     * before it is set.
     */
    private ArrayList<OrderInfo> mOrderInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        // The view is attached before loading so the presenter has something to call back when the
        // order data is ready.
        presenter.attachView(model, this);
        presenter.loadOrderInfo(getIntent());
        initTitle();
    }

    private void initTitle() {
        setTitle(getString(R.string.confirm_order));
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        if (addressBean != null) {
            mAddressId = addressBean.getId();
            rlInputAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressBean.getShipTo());
            tvAddressPhone.setText(addressBean.getPhone());
            tvAddress.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());
        }
    }

    @Override
    public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
        mOrderInfoList = orderInfoList;

        for (OrderInfo orderInfo : orderInfoList) {
            List<OrderInfo.ClistBean> clist = orderInfo.getClist();
            // A null coupon list is replaced by an empty one stored back on the order, so later
            // getClist() calls never return null.
            if (clist == null) {
                clist = new ArrayList<>();
                orderInfo.setClist(clist);
            }
            // 有优惠券时追加一个默认选中的"不使用优惠"选项
            if (clist.size() != 0) {
                OrderInfo.ClistBean bean = new OrderInfo.ClistBean();
                bean.setTitles("不使用优惠");
                clist.add(bean);
                bean.setChecked(true);
            }
        }
        showFinalPrice(orderInfoList);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new LinearLayoutDivider(this, 1, R.drawable.bg_light_gray_line));
        mAdapter = new OrderShopAdapter(orderInfoList, this, rv, new OrderShopAdapter.CouponListener() {
            @Override
            public void checkedCouponChanged() {
                showFinalPrice(mOrderInfoList);
            }
        });
        rv.setAdapter(mAdapter);
    }

    /**
     * Money is summed with BigDecimal so that decimal prices add without binary rounding drift.
     * Example: tolPrice 99.9, freight 10 and a checked coupon worth 20 give 89.90; points are
     * plain int sums.
     */
    private void showFinalPrice(ArrayList<OrderInfo> orderInfoList) {
        BigDecimal tolMoneySum = BigDecimal.ZERO;
        int tolJifunSum = 0;
        for (OrderInfo orderInfo : orderInfoList) {
            double couponMoney = 0;
            for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
                if (clistBean.isChecked()) {
                    // Only the first checked entry is used; the default "no discount" entry
                    // contributes whatever getMoneys returns for a bean that was never given
                    // money.
                    couponMoney = clistBean.getMoneys();
                    break;
                }
            }
            tolMoneySum = tolMoneySum.add(BigDecimal.valueOf(orderInfo.getTolPrice())).add(BigDecimal.valueOf(orderInfo.getFreight()).add(BigDecimal.valueOf(couponMoney).negate()));
            tolJifunSum += orderInfo.getTolJifen();
        }

        // Rounds half up to two places, e.g. 12.345 becomes 12.35.
        BigDecimal finalMoney = tolMoneySum.setScale(2, BigDecimal.ROUND_HALF_UP);
        // A total of zero or less hides the money line, so a points-only order shows just the
        // points line, and the reverse holds for zero points.
        tvActualPay.setVisibility(finalMoney.signum() > 0 ? View.VISIBLE : View.GONE);
        tvActualJifun.setVisibility(tolJifunSum > 0 ? View.VISIBLE : View.GONE);

        tvActualPay.setText("实付金额：￥" + finalMoney);
        tvActualJifun.setText("实付积分：" + tolJifunSum + "积分");
    }

    @Override
    public void showPostage(ArrayList<OrderInfo> orderInfoList) {
        if (mOrderInfoList != null) {
            for (int i = 0; i < orderInfoList.size(); i++) {
                OrderInfo orderInfo = mOrderInfoList.get(i);
                OrderInfo newOrderInfo = orderInfoList.get(i);
                orderInfo.setFreight(newOrderInfo.getFreight());
            }
            showFinalPrice(mOrderInfoList);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds a JSON array with one element per shop order, in list order, pairing the shop id with
     * that shop's remark.
     */
    private String getRemark() {
        List<RemarkCommitBean> remarkList = new ArrayList<>();
        for (OrderInfo orderInfo : mOrderInfoList) {
            RemarkCommitBean bean = new RemarkCommitBean();
            bean.setShopId(orderInfo.getShopId());
            bean.setNote(orderInfo.getBeizhu());
            remarkList.add(bean);
        }
        Gson gson = new GsonBuilder().create();
        return gson.toJson(remarkList);
    }

    /**
     * Checks run in order: a missing address is reported before an empty order list, and either
     * one stops the submission.
     */
    private void commitOrder() {
        if (EmptyUtil.isEmpty(mAddressId)) {
            ToastUtil.showCenterSingleMsg(R.string.choose_address);
            return;
        }

        if (EmptyUtil.isEmpty(mOrderInfoList)) {
            ToastUtil.showCenterSingleMsg(R.string.please_order_again);
            return;
        }

        String type = EmptyUtil.checkString(getIntent().getStringExtra("order_type"));
        // Any other value of "order_type" takes the cart path.
        if (type.equals("order_now")) {
            //立即购买提交订单
            String couponId = "";
            // There is no break, so if several entries were checked the last one wins; an empty
            // list leaves couponId empty.
            for (OrderInfo.ClistBean clistBean : mOrderInfoList.get(0).getClist()) {
                if (clistBean.isChecked()) {
                    couponId = clistBean.getId();
                }
            }
            // The buy-now path uses only the first item of the first shop, so it expects the order
            // to hold exactly one shop with one product.
            OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);

            presenter.commitOrder(mAddressId, glistBean.getPid(), String.valueOf(glistBean.getNum()), mOrderInfoList.get(0).getBeizhu(),
                    couponId, null, null, null);
        } else {
            //购物车提交订单
            StringBuilder gids = new StringBuilder();
            for (OrderInfo orderInfo : mOrderInfoList) {
                for (OrderInfo.GlistBean glistBean : orderInfo.getGlist()) {
                    // Builds a comma-separated product id list across all shops, e.g. "p1,p2,p3".
                    gids.append(EmptyUtil.isEmpty(gids.toString()) ? glistBean.getPid() : ("," + glistBean.getPid()));
                }
            }

            StringBuilder couponIds = new StringBuilder();

            for (OrderInfo orderInfo : mOrderInfoList) {
                for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
                    if (clistBean.isChecked()) {
                        // Joins shopId:couponId pairs with "|", e.g. "s1:c7|s2:c9". Because the
                        // default option starts checked, each shop that has coupons adds a pair.
                        couponIds.append(EmptyUtil.isEmpty(couponIds.toString()) ? (orderInfo.getShopId() + ":" + clistBean.getId()) : ("|" + orderInfo.getShopId() + ":" + clistBean.getId()));
                    }
                }
            }

            String remark = getRemark();

            presenter.commitCartOrder(mAddressId, gids.toString(), remark, couponIds.toString(), null, null, null);
        }
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        int tolJifen = 0;
        for (OrderInfo orderInfo : mOrderInfoList) {
            tolJifen += orderInfo.getTolJifen();
        }
        intent.putExtra("jifen", tolJifen);
        startActivity(intent);
        finish();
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
    public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
        mAddressId = "";
        rlInputAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressBean addressBean) {
        showAddress(addressBean);
        presenter.updatePostage(addressBean);
    }

    @OnClick({R.id.order_address_rl, R.id.order_commodity_order_now, R.id.order_input_address_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_input_address_rl://选择地址
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.order_address_rl:
                Intent intent2 = new Intent(this, ChooseAddressActivity.class);
                intent2.putExtra("addressId", mAddressId);
                startActivity(intent2);
                break;
            case R.id.order_commodity_order_now:
                commitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 重写dispatchTouchEvent，实现输入时点击空白关闭软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on the initial press of a gesture, not on move or up
        // events.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Hit-tests the tap against the focused EditText's window rectangle with strict bounds.
     * Example: a field at left 20, top 300, sized 200x50 counts as hit only when 20<x<220 and
     * 300<y<350, so a tap exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // Turning focus off takes focus away from the field; turning touch-mode focus back
                // on lets a later tap inside the field focus it again.
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }
}
