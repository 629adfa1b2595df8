/*
 * Shows an order's sections, one per shop, in a RecyclerView; each OrderInfo is one shop with its
 * goods, totals, a coupon row and a remark box. convert lays out one shop: a detailed layout when
 * the shop has a single item, or a horizontal strip of images when it has several. It then fills
 * in the totals and the coupon text. Choosing a coupon goes through showPop, which hides coupons
 * already checked in other shops of the same data list, opens CouponPopWindow, and on a choice
 * notifies the CouponListener and redraws the discount. Remark edits are written straight back
 * into the bound OrderInfo.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityListActivity;
import com.ixmerex.norrerix.view.dialog.CouponPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderShopAdapter extends BaseQuickAdapter<OrderInfo, OrderShopAdapter.ShopHolder> {

    /**
     * Host activity, used only as the popup's context.
     */
    private final Activity mActivity;

    /**
     * View the coupon popup is shown against.
     */
    private final View mWindowView;

    /**
     * Told each time a shop's chosen coupon changes.
     */
    private final CouponListener mListener;

    /**
     * The row layout is fixed; data may be null, which BaseQuickAdapter accepts.
     */
    public OrderShopAdapter(@Nullable List<OrderInfo> data, Activity activity, View windowView, CouponListener listener) {
        super(R.layout.item_order_shop, data);
        this.mActivity = activity;
        this.mWindowView = windowView;
        this.mListener = listener;
    }

    /**
     * Called for every bind, including recycled rows, so each view state below is set on both
     * branches.
     */
    @Override
    protected void convert(final ShopHolder helper, final OrderInfo item) {
        // A single item gets the detailed layout; any other size goes to the strip, so an empty
        // list shows a count of 0.
        List<OrderInfo.GlistBean> glist = item.getGlist();
        //只有单件商品
        if (glist.size() == 1) {
            initSingleCommodityInfo(helper, item);
        } else { // 有多件商品
            initSeveralCommodityInfo(helper, item);
        }
        helper.setText(R.id.shop_name, item.getShopName());

        // Totals come straight from the item, with no sum over the goods list.
        helper.tvPrice.setText("￥" + item.getTolPrice());
        helper.tvJifun.setText(item.getTolJifen() + "积分");
        helper.tvPostFee.setText("+\t￥" + item.getFreight());
        //优惠券
        showCoupon(helper, item);
        // Two coupon rows are toggled together: the bound one and the one looked up by rl_coupon.
        // Both are hidden when the shop has no coupons.
        if (item.getClist().size() == 0) {
            helper.rlCoupon.setVisibility(View.GONE);
            helper.getView(R.id.rl_coupon).setVisibility(View.GONE);
        } else {
            helper.rlCoupon.setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_coupon).setVisibility(View.VISIBLE);
        }
        // The label shows the title of a checked coupon; with several checked, the last one in the
        // list wins.
        for (OrderInfo.ClistBean clistBean : item.getClist()) {
            if (clistBean.isChecked()) {
                helper.tvCoupon.setText(clistBean.getTitles());
            }
        }
        // A new click listener replaces the previous row's listener on each bind, so it always
        // holds the current item.
        helper.rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(helper, item);

            }
        });
        // 商家备注
        // The watcher of the shop this view showed before is removed first, so neither this text
        // nor later typing is written into that shop's item.
        helper.etRemark.removeTextChangedListener(helper.remarkWatcher);
        // The text is set before the new watcher is attached, so loading the saved remark is not
        // written back as an edit.
        helper.etRemark.setText(EmptyUtil.checkString(item.getBeizhu()));
        helper.etRemark.clearFocus();
        // Each finished edit overwrites the item's remark, so what was typed survives scrolling
        // and is read from the data list later.
        helper.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setBeizhu(s.toString());
            }
        };
        helper.etRemark.addTextChangedListener(helper.remarkWatcher);
    }

    /**
     * Example: with shops A, B and C, where B has coupon id 7 checked, opening A's popup leaves
     * out A's coupon with id 7. A's own checked coupon still shows, because A is skipped below.
     */
    private void showPop(final ShopHolder helper, final OrderInfo item) {
        List<OrderInfo.ClistBean> popClistBeen = new ArrayList<>();
        //获取其他商家已经使用的优惠券
        List<OrderInfo.ClistBean> checkedClistBeen = new ArrayList<>();
        // The current shop is skipped by equals, and for each other shop only its first checked
        // coupon is collected.
        for (OrderInfo orderInfo : getData()) {
            if (orderInfo.equals(item)) {
                continue;
            }
            for (OrderInfo.ClistBean clistBean : orderInfo.getClist()) {
                if (clistBean.isChecked()) {
                    checkedClistBeen.add(clistBean);
                    break;
                }
            }
        }
        // The entry with that exact opt-out title is always offered, whatever the other shops
        // chose.
        for (OrderInfo.ClistBean clistBean : item.getClist()) {
            if (clistBean.getTitles().equals("不使用优惠")) {
                popClistBeen.add(clistBean);
                continue;
            }
            boolean show = true;
            for (OrderInfo.ClistBean bean : checkedClistBeen) {
                if (clistBean.getId().equals(bean.getId())) {
                    show = false;
                    break;
                }
            }
            if (show) {
                popClistBeen.add(clistBean);
            }
        }
        // On a choice the label changes at once, the host is told, and the discount is re-read
        // from the item's checked flags.
        CouponPopWindow popWindow = new CouponPopWindow(mActivity, popClistBeen, new CouponPopWindow.Listener() {
            @Override
            public void onChanged(String title) {
                helper.tvCoupon.setText(title);
                mListener.checkedCouponChanged();
                showCoupon(helper, item);
            }
        });
        popWindow.showPop(mWindowView);
    }

    /**
     * Takes the amount of the first checked coupon, or 0 if none is checked. Because the value is
     * a double, 5 shows as "-￥5.0" and no coupon as "-￥0.0".
     */
    private void showCoupon(ShopHolder helper, OrderInfo item) {
        double couponMoney = 0;
        for (OrderInfo.ClistBean clistBean : item.getClist()) {
            if (clistBean.isChecked()) {
                couponMoney = clistBean.getMoneys();
                break;
            }
        }
        helper.setText(R.id.order_commodity_coupon, "-￥" + couponMoney);
    }

    /**
     * Only the first goods entry is shown; convert calls this only when there is exactly one.
     */
    private void initSingleCommodityInfo(final ShopHolder helper, final OrderInfo item) {
        OrderInfo.GlistBean glistBean = item.getGlist().get(0);
        helper.rlCommodityList.setVisibility(View.GONE);
        helper.llCommodity.setVisibility(View.VISIBLE);
        helper.tvCommodityDescription.setText(glistBean.getProductName());
        ImageLoader.load(helper.ivCommodity, glistBean.getImagePath());
        // Price and points views are shown or hidden on every bind, since rows are recycled.
        if (glistBean.getPrice() > 0) {
            String price = MathUtil.twoDecimalPlacesToString(glistBean.getPrice());
            helper.tvCommodityUnitPrice.setVisibility(View.VISIBLE);
            helper.tvCommodityUnitPrice.setText(mContext.getString(R.string.commodity_price_format, price));
        } else {
            helper.tvCommodityUnitPrice.setVisibility(View.GONE);
        }
        if (glistBean.getJifen() > 0) {
            helper.tvCommodityJifun.setVisibility(View.VISIBLE);
            helper.tvCommodityJifun.setText(mContext.getString(R.string.need_jifun_format, String.valueOf(glistBean.getJifen())));
            // Points sit above the unit price when it shows, otherwise at the parent's bottom;
            // the other rule is cleared, since a recycled row may carry it.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.tvCommodityJifun.getLayoutParams();
            // Reads the visibility set just above, so the two branches stay consistent.
            if (helper.tvCommodityUnitPrice.getVisibility() == View.VISIBLE) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.order_commodity_unit_price);
            } else {
                layoutParams.addRule(RelativeLayout.ABOVE, 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else {
            helper.tvCommodityJifun.setVisibility(View.GONE);
        }
        helper.tvCommodityCount.setText(mContext.getString(R.string.x_count, glistBean.getNum()));
        helper.tvCommoditySpec.setText(glistBean.getSpecsStr());
        // A recycled row may hold another spec's line limit, arrow and toggle; they are reset so
        // the check below sees this spec's full line count.
        helper.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
        helper.ivCommodityDown.setVisibility(View.GONE);
        helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
        helper.rlCommodityDown.setOnClickListener(null);
        // The line count is only known after layout, so the check waits for the next global
        // layout. It runs once, because the listener removes itself.
        helper.tvCommoditySpec.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With more than one line, the spec collapses to one line and the arrow becomes a
                // toggle that starts in the "down" state.
                if (helper.tvCommoditySpec.getLineCount() > 1) {
                    helper.tvCommoditySpec.setMaxLines(1);
                    helper.ivCommodityDown.setVisibility(View.VISIBLE);
                    helper.ivCommodityDown.setTag("down");
                    helper.rlCommodityDown.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the state: "down" means collapsed, and tapping expands
                            // to all lines and flips the arrow; "up" does the reverse.
                            if (helper.ivCommodityDown.getTag().equals("down")) {
                                helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_up));
                                helper.ivCommodityDown.setTag("up");
                                helper.tvCommoditySpec.setMaxLines(Integer.MAX_VALUE);
                            } else {
                                helper.ivCommodityDown.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.bt_down));
                                helper.ivCommodityDown.setTag("down");
                                helper.tvCommoditySpec.setMaxLines(1);
                            }
                        }
                    });
                }
                helper.tvCommoditySpec.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * A new horizontal layout manager and image adapter are created on each bind, replacing
     * whatever the recycled row held.
     */
    private void initSeveralCommodityInfo(ShopHolder helper, final OrderInfo item) {
        final ArrayList<OrderInfo.GlistBean> glist = item.getGlist();
        helper.tvCommodityPiece.setText(mContext.getString(R.string.sum_count_format, String.valueOf(glist.size())));
        helper.rlCommodityList.setVisibility(View.VISIBLE);
        helper.llCommodity.setVisibility(View.GONE);
        helper.rvCommodityList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ImageCommodityAdapter adapter = new ImageCommodityAdapter(mContext, glist);
        // Tapping an image or the row both open the list screen, passing the whole goods list
        // under "shopping_list".
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityListActivity.class);
                intent.putExtra("shopping_list", glist);
                mContext.startActivity(intent);
            }
        });
        helper.rlCommodityList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityListActivity.class);
                intent.putExtra("shopping_list", glist);
                mContext.startActivity(intent);
            }
        });
        helper.rvCommodityList.setAdapter(adapter);
    }


    class ShopHolder extends BaseViewHolder {
        @BindView(R.id.commodity_list_rl)
        RelativeLayout rlCommodityList;
        @BindView(R.id.order_commodity_rv)
        RecyclerView rvCommodityList;
        @BindView(R.id.order_commodity_piece)
        TextView tvCommodityPiece;
        @BindView(R.id.order_commodity_ll)
        LinearLayout llCommodity;
        @BindView(R.id.order_commodity_iv)
        ImageView ivCommodity; // 单件商品的图片
        @BindView(R.id.order_commodity_down_rl)
        RelativeLayout rlCommodityDown; // 单件商品的下拉描述
        @BindView(R.id.order_commodity_description)
        TextView tvCommodityDescription;
        @BindView(R.id.order_commodity_spec)
        TextView tvCommoditySpec;
        @BindView(R.id.order_commodity_down)
        ImageView ivCommodityDown;
        @BindView(R.id.order_commodity_unit_price)
        TextView tvCommodityUnitPrice;
        @BindView(R.id.order_commodity_jifun)
        TextView tvCommodityJifun;
        @BindView(R.id.order_commodity_count)
        TextView tvCommodityCount;
        @BindView(R.id.order_commodity_remark)
        EditText etRemark;
        @BindView(R.id.order_coupon_rl)
        RelativeLayout rlCoupon;
        @BindView(R.id.order_coupon)
        TextView tvCoupon;
        @BindView(R.id.order_commodity_price)
        TextView tvPrice;
        @BindView(R.id.order_commodity_post_fee)
        TextView tvPostFee;
        @BindView(R.id.order_jifun)
        TextView tvJifun;
        /**
         * The remark watcher of the shop this row is bound to; removed when the row is bound again.
         */
        TextWatcher remarkWatcher;

        public ShopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Lets the host react, for example by recomputing the order total, after a shop's coupon
     * choice changes.
     */
    public interface CouponListener {
        void checkedCouponChanged();
    }
}
