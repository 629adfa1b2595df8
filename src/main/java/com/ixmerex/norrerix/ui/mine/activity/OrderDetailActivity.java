/*
 * Shows one order's full detail, whose id arrives as the "id" intent extra, and drives that
 * order's next actions from the same screen. initView sets up the title and item list, then asks
 * the presenter to load the order; the result comes back through showOrderDetail, which fills the
 * address, the item list, the price summary and the status-specific views in turn. The bottom
 * buttons change with the order status code: cancel or pay for code 1, logistics or confirm
 * receipt for code 3. Cancel and confirm go through a confirmation dialog. Their success callbacks
 * reload the same order and post an OrderChangedEvent on the default EventBus.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.base.BaseActivity;
import com.ixmerex.norrerix.bean.OrderDetailBean;
import com.ixmerex.norrerix.bean.OrderToPayBean;
import com.ixmerex.norrerix.event.OrderChangedEvent;
import com.ixmerex.norrerix.ui.commodity.activity.PaymentActivity;
import com.ixmerex.norrerix.ui.mine.adapter.OrderDetailAdapter;
import com.ixmerex.norrerix.ui.mine.contract.OrderDetailContract;
import com.ixmerex.norrerix.ui.mine.model.OrderDetailModel;
import com.ixmerex.norrerix.ui.mine.presenter.OrderDetailPresenter;
import com.ixmerex.norrerix.view.dialog.CommonDialog;
import com.ixmerex.norrerix.view.widget.LinearLayoutDivider;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<OrderDetailModel, OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Dialog types passed to showConfirmDialog; each one picks both the dialog's message and which
     * presenter call a confirm tap makes.
     */
    private static final int TYPE_CANCEL_ORDER = 1;
    private static final int TYPE_CONFIRM_RECEIVE = 2;

    @BindView(R.id.order_address_rl)
    RelativeLayout rlAddress;
    @BindView(R.id.order_address_name)
    TextView tvAddressName;
    @BindView(R.id.order_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.order_address_tv)
    TextView tvAddress;
    @BindView(R.id.order_address_next)
    ImageView ivAddress;

    @BindView(R.id.order_detail_iv_state)
    ImageView ivState;
    @BindView(R.id.order_detail_shop)
    TextView tvShop;
    @BindView(R.id.order_detail_rv)
    RecyclerView recyclerView;
    @BindView(R.id.order_detail_id)
    TextView tvId;
    @BindView(R.id.order_detail_time)
    TextView tvTime;
    @BindView(R.id.order_detail_pay_way)
    TextView tvPayWay;
    @BindView(R.id.order_detail_post_layout)
    LinearLayout layoutPost;
    @BindView(R.id.order_detail_post_type)
    TextView tvPostType;
    @BindView(R.id.order_detail_post_id)
    TextView tvPostId;
    @BindView(R.id.order_detail_post_time)
    TextView tvPostTime;
    @BindView(R.id.order_detail_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.order_detail_post_fee)
    TextView tvPostFee;
    @BindView(R.id.order_detail_coupon)
    TextView tvCoupon;
    @BindView(R.id.order_detail_commodity_jifun)
    TextView tvJifun;
    @BindView(R.id.order_detail_final_jifun)
    TextView tvFinalJifun;
    @BindView(R.id.order_detail_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.order_detail_btn_layout)
    LinearLayout layoutBottom;
    @BindView(R.id.order_detail_btn_left)
    TextView tvLeft;
    @BindView(R.id.order_detail_btn_right)
    TextView tvRight;

    /**
     * Created once in initRecyclerView with no data; each loaded order then supplies its whole
     * item list.
     */
    private OrderDetailAdapter mAdapter;
    private OrderDetailBean mResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_detail);

    }

    @Override
    public void initView() {

        initTitle();
        initRecyclerView();

        // The presenter gets the model and this view before the first load. The recycler view is
        // already set up above, so mAdapter exists by the time showRecyclerView uses it.
        presenter.attachView(model, this);
        // The order id is read from the intent again in every later call rather than kept in a
        // field.
        presenter.loadData(getIntent().getStringExtra("id"));
    }

    private void initTitle() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle(getString(R.string.order_detail));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new LinearLayoutDivider(this, LinearLayoutManager.VERTICAL, R.drawable.bg_light_gray_line));
        // Starts with no data; replaceData in showRecyclerView fills it.
        mAdapter = new OrderDetailAdapter(null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showOrderDetail(OrderDetailBean resultBean) {
        // A null result changes nothing, so the views keep whatever the layout or a previous load
        // left in them.
        if (resultBean != null) {

            showAddress(resultBean);
            showRecyclerView(resultBean);
            showOrderInfo(resultBean);
            showByState(resultBean);

        }
    }

    private void showAddress(OrderDetailBean resultBean) {
        rlAddress.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so the arrow's space in the row is kept while it is hidden.
        ivAddress.setVisibility(View.INVISIBLE);
        tvAddressName.setText(EmptyUtil.checkString(resultBean.getReceiverFullname()));
        tvAddressPhone.setText(EmptyUtil.checkString(resultBean.getReceiverTel()));
        // Province, city and street are joined with tab characters into a single line, each passed
        // through EmptyUtil.checkString first.
        tvAddress.setText(EmptyUtil.checkString(resultBean.getReceiverProvince()) + "\t" + EmptyUtil.checkString(resultBean.getReceiverCity()) + "\t" + EmptyUtil.checkString(resultBean.getReceiverAddr()));
    }

    private void showRecyclerView(OrderDetailBean resultBean) {
        tvShop.setText(EmptyUtil.checkString(resultBean.getShopName()));
        // The adapter's data is replaced by this order's items on every load, including the
        // reloads after a cancel or a confirm.
        mAdapter.replaceData(resultBean.getItems());
    }

    private void showOrderInfo(OrderDetailBean resultBean) {

        mResultBean = resultBean;

        tvId.setText(getString(R.string.order_id_format, EmptyUtil.checkString(resultBean.getId())));
        // The creation time is read as epoch milliseconds and formatted in the device's default
        // time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date(resultBean.getCreateTime()));
        tvTime.setText(getString(R.string.order_time_format, EmptyUtil.checkString(time)));

        // Pay type codes 1 to 5 each map to a fixed label; any other code, such as 0, keeps the
        // default label set here.
        String payWay = "暂无";
        switch (resultBean.getPayType()) {
            case 1:
                payWay = "货到付款";
                break;
            case 2:
                payWay = "微信支付";
                break;
            case 3:
                payWay = "支付宝";
                break;
            case 4:
                payWay = "网银";
                break;
            case 5:
                payWay = "积分支付";
                break;
        }
        tvPayWay.setText(getString(R.string.pay_way_format, payWay));

        // The payable total is order money plus express fee minus discount, summed in BigDecimal
        // and rounded half up to two decimals. For 100, 10 and 5 this gives 105.00, which
        // doubleValue turns back into 105.0 for display.
        double finalMoney = BigDecimal.valueOf(resultBean.getOrderMoney()).add(BigDecimal.valueOf(resultBean.getExpressMoney())).add(BigDecimal.valueOf(resultBean.getDiscountMoney()).negate()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        tvPostFee.setText(getString(R.string.yuan1, String.valueOf(resultBean.getExpressMoney())));
        // Shown as a negative amount because the total above subtracts it.
        tvCoupon.setText("-￥" + String.valueOf(resultBean.getDiscountMoney()));
        tvJifun.setText(getString(R.string.x_jifun, String.valueOf(resultBean.getJifunpayMoney())));

        // The jifun row in the total section is made visible only when the jifun amount is
        // positive.
        if (resultBean.getJifunpayMoney() > 0) {
            findViewById(R.id.jifun_layout).setVisibility(View.VISIBLE);
            tvFinalJifun.setText(getString(R.string.x_jifun, String.valueOf(resultBean.getJifunpayMoney())));
        }

        tvCommodityPrice.setText(getString(R.string.yuan1, String.valueOf(resultBean.getOrderMoney())));
        tvFinalPrice.setText(getString(R.string.yuan1, String.valueOf(finalMoney)));

    }

    private void showByState(OrderDetailBean resultBean) {

        // Each status code from 1 to 5 sets the status image and decides whether the post and
        // bottom-button layouts show; a code outside that range leaves those views as they were.
        switch (resultBean.getOrderStatus()) {
            case 1:
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.cancel_order);
                tvRight.setText(R.string.go_to_pay);
                ivState.setImageResource(R.mipmap.order_wait_pay);

                // These listeners replace the ones the view binding attached for clickEvent, so
                // after the first load, taps on the buttons come here.
                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showConfirmDialog(getIntent().getStringExtra("id"), TYPE_CANCEL_ORDER);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Paying needs no dialog. The presenter gets the order id and this order's
                        // jifun amount, and the view callback goToPay later receives an
                        // OrderToPayBean and a jifen value for the payment screen.
                        presenter.payOrder(getIntent().getStringExtra("id"), resultBean.getJifunpayMoney());
                    }
                });
                break;
            case 2:
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                ivState.setImageResource(R.mipmap.order_wait_send);
                break;
            case 3:
                layoutPost.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.VISIBLE);
                tvLeft.setText(R.string.check_Logistical);
                tvRight.setText(R.string.confirm_receive);
                ivState.setImageResource(R.mipmap.order_already_send);

                tvLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The logistics screen receives the express number and company, not the
                        // order id.
                        Intent intent = new Intent(activity, LogisticsActivity.class);
                        intent.putExtra("id", resultBean.getExpressNum()); // 物流单号
                        intent.putExtra("type", resultBean.getExpressCompany()); // 快递种类
                        startActivity(intent);
                    }
                });
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming receipt passes the order id, while the logistics button above
                        // passes the express number.
                        showConfirmDialog(getIntent().getStringExtra("id"), TYPE_CONFIRM_RECEIVE);
                    }
                });
                // Codes 3 and 5 are the only ones that show and fill the post section.
                showPostInfo(resultBean);
                break;
            case 4:
                ivState.setImageResource(R.mipmap.order_close);
                layoutPost.setVisibility(View.GONE);
                layoutBottom.setVisibility(View.GONE);
                break;
            case 5:
                ivState.setImageResource(R.mipmap.order_finish);
                layoutPost.setVisibility(View.VISIBLE);
                layoutBottom.setVisibility(View.GONE);
                showPostInfo(resultBean);
                break;
        }
    }

    /**
     * Fills the carrier, tracking number and send time into the post section that showByState has
     * made visible.
     */
    private void showPostInfo(OrderDetailBean resultBean) {
        tvPostType.setText(getString(R.string.delivery_format, EmptyUtil.checkString(resultBean.getExpressCompany())));
        tvPostId.setText(getString(R.string.delivery_id_format, EmptyUtil.checkString(resultBean.getExpressNum())));
        String time = "";
        // An express date of zero or less means no send time, so the time text stays empty instead
        // of showing epoch zero.
        if (resultBean.getExpressDate() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = sdf.format(new Date(resultBean.getExpressDate()));
        }
        tvPostTime.setText(getString(R.string.send_time_format, EmptyUtil.checkString(time)));
    }

    /**
     * The view binding attaches this empty handler to both bottom buttons. showByState sets its
     * own listeners on those buttons, and those take over once an order has loaded.
     */
    @OnClick({R.id.order_detail_btn_left, R.id.order_detail_btn_right})
    public void clickEvent(View view) {
    }

    /**
     * Builds a dialog with an empty title and the message for the given type; the right button
     * confirms and the left one only dismisses.
     */
    private void showConfirmDialog(final String id, final int type) {
        final CommonDialog commonDialog = new CommonDialog();
        commonDialog.createDialog(this, "", type == TYPE_CANCEL_ORDER ? getString(R.string.are_u_sure_cancel_order) : getString(R.string.are_u_sure_confirm_receive));
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View view) {
                // Dismisses before calling the presenter, so the dialog is gone whatever the
                // request does next.
                commonDialog.dismiss();
                if (type == TYPE_CANCEL_ORDER) {
                    presenter.cancelOrder(id);
                } else if (type == TYPE_CONFIRM_RECEIVE) {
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
     * Opens the payment screen with the payment bean under "orderToPayBean" and the jifen value
     * under "jifen"; this screen stays open underneath.
     */
    @Override
    public void goToPay(OrderToPayBean resultBean, int jifen) {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderToPayBean", resultBean);
        intent.putExtra("jifen", jifen);
        startActivity(intent);
    }

    @Override
    public void cancelSuccess() {
        // Reloading the same order redraws it for its new status. The event lets any EventBus
        // subscriber of OrderChangedEvent refresh its own list of orders.
        presenter.loadData(getIntent().getStringExtra("id"));
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        // Same reload and event as after a successful cancel.
        presenter.loadData(getIntent().getStringExtra("id"));
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    /**
     * The message is ignored; the base class's loading dialog is shown instead.
     */
    @Override
    public void showLoading(String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

}
