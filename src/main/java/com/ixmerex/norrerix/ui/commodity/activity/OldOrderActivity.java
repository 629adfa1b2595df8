/*
 * Runs the order confirmation screen: initView attaches the view to the presenter and asks it to
 * load the order from the launching intent, and the presenter answers through the view callbacks
 * showProductInfo, showAddress, showPostage and goToPay. showProductInfo stores the order list and
 * picks a single-item or a multi-item layout, then fills in points and money totals. The chosen
 * address id and invoice are shared state: EventBus subscriber methods update them, and
 * commitOrder needs both an address id and a loaded order list before it sends the order to the
 * presenter. Once the presenter calls goToPay, the screen opens payment and finishes.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.KeyboardUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.norrerix.ixmerex.baselib.utils.ToastUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.bean.InvoiceBean;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.DeleteAddressEvent;
import com.ixmerex.norrerix.ui.commodity.adapter.ImageCommodityAdapter;
import com.ixmerex.norrerix.ui.commodity.contract.OrderContract;
import com.ixmerex.norrerix.ui.commodity.model.OrderModel;
import com.ixmerex.norrerix.ui.commodity.presenter.OrderPresenter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单界面
 */

public class OldOrderActivity extends BaseActivity<OrderModel, OrderPresenter> implements OrderContract.View {
    @BindView(R.id.order_invoice_rl)
    RelativeLayout rlInvoice;
    @BindView(R.id.order_invoice)
    TextView tvInvoice;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.commodity_list_rl)
    RelativeLayout rlCommodityList;
    @BindView(R.id.order_commodity_rv)
    RecyclerView rvCommodityList;
    @BindView(R.id.order_commodity_description)
    TextView tvCommodityDescription;
    @BindView(R.id.order_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.order_commodity_unit_price)
    TextView tvCommodityUnitPrice;
    @BindView(R.id.order_commodity_jifun)
    TextView tvCommodityJifun;
    @BindView(R.id.order_commodity_count)
    TextView tvCommodityCount;
    @BindView(R.id.order_commodity_piece)
    TextView tvCommodityPiece;
    @BindView(R.id.order_commodity_favourable)
    TextView tvFavourable;
    @BindView(R.id.order_input_address_rl)
    RelativeLayout rlInputAddress;
    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_coupon)
    TextView tvCoupon;
    @BindView(R.id.order_coupon_rl)
    RelativeLayout rlCoupon;
    @BindView(R.id.order_jifun)
    TextView tvJifun;
    @BindView(R.id.order_commodity_iv)
    ImageView ivCommodity;
    @BindView(R.id.order_commodity_ll)
    LinearLayout llCommodity;
    @BindView(R.id.order_commodity_post_fee)
    TextView tvPostFee;
    @BindView(R.id.order_commodity_price)
    TextView tvPrice;
    @BindView(R.id.order_commodity_order_now)
    TextView tvOrderNow;
    @BindView(R.id.order_commodity_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.order_commodity_actual_jifun)
    TextView tvActualJifun;
    @BindView(R.id.order_commodity_remark)
    EditText etRemark;
    @BindView(R.id.order_commodity_down_rl)
    RelativeLayout rlCommodityDown;
    @BindView(R.id.order_commodity_down)
    ImageView ivCommodityDown;
    @BindView(R.id.order_commodity_price_rl)
    RelativeLayout rlPrice;

    /**
     * Empty means no address is chosen, and commitOrder then refuses to submit. showAddress sets
     * it, onDeleteEvent clears it, and it is passed to the address chooser when an address is
     * already shown.
     */
    private String mAddressId = "";
    /**
     * Stays null until showProductInfo gets a non-empty list. Each OrderInfo holds a glist of
     * items; the list is read by commitOrder and goToPay and sent to other screens as
     * "shopping_list".
     */
    private ArrayList<OrderInfo> mOrderInfoList;
    /**
     * Starts as a new InvoiceBean, so the invoice screen gets a non-null extra even before any
     * invoice event arrives; onInvoiceEvent replaces it.
     */
    private InvoiceBean mInvoice = new InvoiceBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_order);
    }

    @Override
    public void initView() {
        // The view must be attached before loadOrderInfo, because the presenter reports its
        // results through this activity's callbacks.
        presenter.attachView(model, this);
        presenter.loadOrderInfo(getIntent());
        initTitle();
    }

    /**
     * 只有一个商品信息时的商品信息
     */
    private void initSingleCommodityInfo() {
        // Only called when the items across all orders add up to exactly one, so the first item of
        // the first order is the only item.
        OrderInfo.GlistBean currentCommodity = mOrderInfoList.get(0).getGlist().get(0);
        rlCommodityList.setVisibility(View.GONE);
        llCommodity.setVisibility(View.VISIBLE);
        tvCommodityDescription.setText(currentCommodity.getProductName());
        ImageLoader.load(ivCommodity, currentCommodity.getImagePath());

        // The unit price row stays hidden unless the price is positive, so an item priced only in
        // points shows just its points.
        if (currentCommodity.getPrice() > 0) {
            String s = MathUtil.twoDecimalPlacesToString(currentCommodity.getPrice());
            tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            tvCommodityUnitPrice.setText(getString(R.string.commodity_price_format, s));
        }
        if (currentCommodity.getJifen() > 0) {
            tvCommodityJifun.setVisibility(View.VISIBLE);
            tvCommodityJifun.setText(getString(R.string.need_jifun_format, String.valueOf(currentCommodity.getJifen())));
            // The points label sits above the unit price when the price is visible; otherwise it
            // is pinned to the parent's bottom so it does not float over an empty slot.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvCommodityJifun.getLayoutParams();
            if (tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
        tvCommodityCount.setText(getString(R.string.x_count, currentCommodity.getNum()));
        tvCommoditySpec.setText(currentCommodity.getSpecsStr());
        // getLineCount is only meaningful after layout, so the spec text is measured in a one-off
        // global layout listener rather than right after setText.
        tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int lineCount = tvCommoditySpec.getLineCount();
                // Long specs collapse to one line and show the arrow. The arrow's tag, "down" or
                // "up", records the state that each tap flips: "down" expands to unlimited lines
                // and "up" collapses back to one.
                if (lineCount > 1) {
                    tvCommoditySpec.setMaxLines(1);
                    ivCommodityDown.setVisibility(View.VISIBLE);
                    ivCommodityDown.setTag("down");
                    rlCommodityDown.setOnClickListener(v -> {
                        if (ivCommodityDown.getTag().equals("down")) {
                            ivCommodityDown.setImageDrawable(getResources().getDrawable(R.mipmap.bt_up));
                            ivCommodityDown.setTag("up");
                            tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            ivCommodityDown.setImageDrawable(getResources().getDrawable(R.mipmap.bt_down));
                            ivCommodityDown.setTag("down");
                            tvCommoditySpec.setMaxLines(1);
                        }
                    });
                }
                // Removing the listener makes the check run once. Without this, the layout pass
                // after expanding would see more than one line and collapse the text again.
                tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 多个商品信息时的商品信息
     */
    private void initSeveralCommodityInfo() {
        rlCommodityList.setVisibility(View.VISIBLE);
        llCommodity.setVisibility(View.GONE);
        // Items are shown as a horizontal strip of thumbnails.
        rvCommodityList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        // Items from every order are flattened into one list; for example, two orders with 2 and 3
        // items give 5 thumbnails.
        ArrayList<OrderInfo.GlistBean> glist = new ArrayList<>();
        for (OrderInfo orderInfo : mOrderInfoList) {
            glist.addAll(orderInfo.getGlist());
        }
        ImageCommodityAdapter imageCommodityAdapter = new ImageCommodityAdapter(OldOrderActivity.this, glist);
        // Any thumbnail opens the full commodity list with every order, not just the tapped item.
        imageCommodityAdapter.setOnItemClickListener(v -> {
            if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                Intent intent1 = new Intent(OldOrderActivity.this, CommodityListActivity.class);
                intent1.putExtra("shopping_list", mOrderInfoList);
                startActivity(intent1);
            }
        });
        rvCommodityList.setAdapter(imageCommodityAdapter);
    }

    @Override
    public void showProductInfo(ArrayList<OrderInfo> orderInfoList) {
        // A null or empty list is ignored, leaving the previous state and any earlier layout in
        // place.
        if (!EmptyUtil.isEmpty(orderInfoList)) {
            mOrderInfoList = orderInfoList;
            // Counts items over all orders. One order with one item gets the single layout; two
            // orders with one item each give a size of 2, so the multi layout is used with a piece
            // count of "2".
            int size = 0;
            for (OrderInfo orderInfo : mOrderInfoList) {
                size += orderInfo.getGlist().size();
            }
            if (size == 1) {//只有一个商品
                initSingleCommodityInfo();
            } else {
                tvCommodityPiece.setText(getString(R.string.sum_count_format, String.valueOf(size)));
                initSeveralCommodityInfo();
            }
            // Points are filled first, then money totals, through the same showPostage that also
            // serves as a presenter callback.
            initCommonInfo(orderInfoList);
            showPostage(orderInfoList);
        }
    }

    private void initCommonInfo(ArrayList<OrderInfo> orderInfoList) {
        // Points are summed over all orders.
        int tolJifen = 0;
        int finalPrice = 0;
        for (OrderInfo orderInfo : orderInfoList) {
            tolJifen += orderInfo.getTolJifen();
            finalPrice += orderInfo.getTolPrice();
        }
        // The payable-points line appears only for a positive total, while the points row is
        // always set, showing 0 when there are none.
        if (tolJifen > 0) {
            tvActualJifun.setVisibility(View.VISIBLE);
            tvActualJifun.setText(getString(R.string.actual_jifun, String.valueOf(tolJifen)));
        }
        tvJifun.setText(getString(R.string.x_jifun, String.valueOf(tolJifen)));
    }

    private void initTitle() {
        setTitle(getString(R.string.confirm_order));
        // The back control just finishes the activity.
        setBack().setOnClickListener((v -> OldOrderActivity.this.finish()));
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * A single handler serves all six clickable areas and branches on the view id.
     */
    @OnClick({R.id.order_invoice_rl, R.id.order_commodity_order_now, R.id.order_coupon_rl, R.id.order_input_address_rl, R.id.order_address_rl, R.id.commodity_list_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_invoice_rl:
                Intent intent2 = new Intent(this, InvoiceActivity.class);
                // The current invoice, which may be the empty default, goes to the invoice screen.
                intent2.putExtra("invoice", mInvoice);
                startActivity(intent2);
                break;
            case R.id.order_commodity_order_now:
                commitOrder();
                break;

            case R.id.order_coupon_rl:
                // The guard stops the coupon screen from opening before the order list has loaded.
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    Intent intent = new Intent(this, CouponActivity.class);
                    intent.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent);
                }
                break;
            case R.id.order_input_address_rl:
                // The empty-address prompt opens the chooser without an id; the filled address row
                // below passes mAddressId.
                Intent intent1 = new Intent(this, ChooseAddressActivity.class);
                startActivity(intent1);
                break;
            case R.id.order_address_rl:
                Intent intent3 = new Intent(this, ChooseAddressActivity.class);
                intent3.putExtra("addressId", mAddressId);
                startActivity(intent3);
                break;
            case R.id.commodity_list_rl:
                if (!EmptyUtil.isEmpty(mOrderInfoList)) {
                    Intent intent4 = new Intent(this, CommodityListActivity.class);
                    intent4.putExtra("shopping_list", mOrderInfoList);
                    startActivity(intent4);
                }
                break;
        }
    }

    private void commitOrder() {
        // Checks run in order: a missing address is reported before a missing order list.
        if (EmptyUtil.isEmpty(mAddressId)) {
            ToastUtil.showCenterSingleMsg(R.string.choose_address);
        } else if (EmptyUtil.isEmpty(mOrderInfoList)) {
            ToastUtil.showCenterSingleMsg(R.string.please_order_again);
        } else {
            // Only "order_now" takes the buy-now path; any other value goes through the cart path.
            String orderType = EmptyUtil.checkString(getIntent().getStringExtra("order_type"));
            if (orderType.equals("order_now")) {
                // Buy-now submits only the first item's pid and quantity. The "0", the remark text
                // and the three nulls fill the remaining presenter arguments.
                OrderInfo.GlistBean glistBean = mOrderInfoList.get(0).getGlist().get(0);
                presenter.commitOrder(mAddressId, glistBean.getPid(), String.valueOf(glistBean.getNum()), "0", etRemark.getText().toString(), null, null, null);
            } else {
                // Builds a comma-joined list of the pids of all items in all orders, with a comma
                // only once the builder is non-empty; for example, pids 11, 12 and 13 become
                // "11,12,13".
                StringBuilder gids = new StringBuilder();
                for (OrderInfo orderInfo : mOrderInfoList) {
                    List<OrderInfo.GlistBean> glist = orderInfo.getGlist();
                    for (OrderInfo.GlistBean glistBean : glist) {
                        gids.append(EmptyUtil.isEmpty(gids.toString()) ? glistBean.getPid() : "," + glistBean.getPid());
                    }
                }
                presenter.commitCartOrder(mAddressId, gids.toString(), "0", etRemark.getText().toString(), null, null, null);
            }
        }
    }

    @Override
    public void showAddress(AddressBean addressBean) {
        // A null address is ignored, so the previously shown address and id stay.
        if (addressBean != null) {
            mAddressId = addressBean.getId();
            rlInputAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvAddressName.setText(addressBean.getShipTo());
            tvAddressPhone.setText(addressBean.getPhone());
            // Province, city and street are joined with tabs.
            tvAddress.setText(addressBean.getProvince() + "\t" + addressBean.getCity() + "\t" + addressBean.getAddr());
        }
    }

    @Override
    public void showPostage(ArrayList<OrderInfo> orderInfoList) {
        if (!EmptyUtil.isEmpty(orderInfoList)) {
            // Freight and total price are summed as doubles across orders.
            double postage = 0;
            double finalPrice = 0;
            for (OrderInfo orderInfo : orderInfoList) {
                postage += orderInfo.getFreight();
                finalPrice += orderInfo.getTolPrice();
            }
            //邮费
            String money = BigDecimal.valueOf(postage).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            tvPostFee.setText(getString(R.string.yuan1, money));
            //商品价格
            if (finalPrice - postage > 0) {
                String price = BigDecimal.valueOf(finalPrice - postage).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvPrice.setText(getString(R.string.yuan1, price));
                rlPrice.setVisibility(View.VISIBLE);
            }

            //计算实付
            if (finalPrice > 0) {
                String s = BigDecimal.valueOf(finalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                tvActualPay.setText(getString(R.string.actual_balance, s));
                tvActualPay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void goToPay(OrderToPayBean orderToPayBean) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", orderToPayBean);
        // Points are summed again from the order list, the same way as in initCommonInfo, and
        // handed to the payment screen.
        int jifen = 0;
        for (OrderInfo orderInfo : mOrderInfoList) {
            jifen += orderInfo.getTolJifen();
        }
        intent.putExtra("jifen", jifen);
        startActivity(intent);
        // Finishing means going back from payment does not return to an order that was already
        // submitted.
        OldOrderActivity.this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteAddressEvent deleteAddressEvent) {
        // After the chosen address is deleted the input prompt is shown again and mAddressId is
        // cleared, so commitOrder asks for an address.
        mAddressId = "";
        rlInputAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceBean invoice) {
        // A null invoice is ignored. A non-empty type is appended in full-width parentheses, so
        // head "A" with type "B" shows "A（B）", while an empty type shows the head alone.
        if (invoice != null) {
            String temp = "";
            mInvoice = invoice;
            if (!EmptyUtil.isEmpty(mInvoice.getInvoiceType())) {
                temp = "（" + mInvoice.getInvoiceType() + "）";
            }
            tvInvoice.setText(mInvoice.getHead() + temp);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressBean addressBean) {
        // A newly chosen address is shown and stored first, then the presenter is asked to work
        // out the postage again for that address.
        showAddress(addressBean);
        presenter.updatePostage(addressBean);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first passed to KeyboardUtil with the remark field; the normal dispatch
        // result is returned, so touch handling is otherwise unchanged.
        KeyboardUtil.hideKeyboard(ev, etRemark);
        return super.dispatchTouchEvent(ev);
    }
}
