/*
 * Connects the views of an order-confirmation layout to fields of OldOrderActivity and sends
 * clicks on six of those views to its onClick. The constructor looks up each view by id, checks
 * its type, and stores it on the target. For each clickable view it also keeps its own reference,
 * so unbind can later detach the listener. unbind nulls every target field and clears those six
 * listeners. It can run once per binding; a second call throws. The one-argument constructor
 * searches the window's decor view, so it has to run after the activity has set its content view.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OldOrderActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, and that null is what makes a repeated unbind fail.
   */
  private OldOrderActivity target;

  /**
   * This and the next five fields hold the clickable views. unbind nulls the target's fields
   * first, so it needs these references to remove the listeners afterwards.
   */
  private View rlInputAddressView;

  private View rlAddressView;

  private View rlCommodityListView;

  private View rlInvoiceView;

  private View rlCouponView;

  private View tvOrderNowView;

  @UiThread
  public OldOrderActivity_ViewBinding(OldOrderActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldOrderActivity_ViewBinding(final OldOrderActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws, and the quoted description
    // names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.order_input_address_rl, "field 'rlInputAddress' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout. A view of another type throws an
    // exception that names the field rather than failing later with a ClassCastException.
    target.rlInputAddress = Utils.castView(view, R.id.order_input_address_rl, "field 'rlInputAddress'", RelativeLayout.class);
    rlInputAddressView = view;
    // The debouncing listener ignores a click that arrives while an earlier click, on any view
    // using it, has not yet been re-enabled on the main thread. This stops double taps from
    // running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_address_rl, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so lookup and type check happen in one call and no extra
    // reference is kept.
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_list_rl, "field 'rlCommodityList' and method 'onClick'");
    target.rlCommodityList = Utils.castView(view, R.id.commodity_list_rl, "field 'rlCommodityList'", RelativeLayout.class);
    rlCommodityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCommodityList = Utils.findRequiredViewAsType(source, R.id.order_commodity_rv, "field 'rvCommodityList'", RecyclerView.class);
    target.tvCommodityPiece = Utils.findRequiredViewAsType(source, R.id.order_commodity_piece, "field 'tvCommodityPiece'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_ll, "field 'llCommodity'", LinearLayout.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.order_commodity_iv, "field 'ivCommodity'", ImageView.class);
    target.rlCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down_rl, "field 'rlCommodityDown'", RelativeLayout.class);
    target.tvCommodityDescription = Utils.findRequiredViewAsType(source, R.id.order_commodity_description, "field 'tvCommodityDescription'", TextView.class);
    target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.order_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
    target.ivCommodityDown = Utils.findRequiredViewAsType(source, R.id.order_commodity_down, "field 'ivCommodityDown'", ImageView.class);
    target.tvCommodityUnitPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_unit_price, "field 'tvCommodityUnitPrice'", TextView.class);
    target.tvCommodityJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_jifun, "field 'tvCommodityJifun'", TextView.class);
    target.tvCommodityCount = Utils.findRequiredViewAsType(source, R.id.order_commodity_count, "field 'tvCommodityCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_invoice_rl, "field 'rlInvoice' and method 'onClick'");
    target.rlInvoice = Utils.castView(view, R.id.order_invoice_rl, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.order_invoice, "field 'tvInvoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_coupon_rl, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = Utils.castView(view, R.id.order_coupon_rl, "field 'rlCoupon'", RelativeLayout.class);
    rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'tvCoupon'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.order_commodity_remark, "field 'etRemark'", EditText.class);
    target.rlPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price_rl, "field 'rlPrice'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_commodity_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvFavourable = Utils.findRequiredViewAsType(source, R.id.order_commodity_favourable, "field 'tvFavourable'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_jifun, "field 'tvJifun'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvActualJifun = Utils.findRequiredViewAsType(source, R.id.order_commodity_actual_jifun, "field 'tvActualJifun'", TextView.class);
    // The order-now control is bound as a TextView, yet it is clickable like the five layout
    // containers above.
    view = Utils.findRequiredView(source, R.id.order_commodity_order_now, "field 'tvOrderNow' and method 'onClick'");
    target.tvOrderNow = Utils.castView(view, R.id.order_commodity_order_now, "field 'tvOrderNow'", TextView.class);
    tvOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and the field is cleared before any work, so a second call hits the
    // null check and throws instead of running twice.
    OldOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInputAddress = null;
    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.rlCommodityList = null;
    target.rvCommodityList = null;
    target.tvCommodityPiece = null;
    target.llCommodity = null;
    target.ivCommodity = null;
    target.rlCommodityDown = null;
    target.tvCommodityDescription = null;
    target.tvCommoditySpec = null;
    target.ivCommodityDown = null;
    target.tvCommodityUnitPrice = null;
    target.tvCommodityJifun = null;
    target.tvCommodityCount = null;
    target.rlInvoice = null;
    target.tvInvoice = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.etRemark = null;
    target.rlPrice = null;
    target.tvPrice = null;
    target.tvPostFee = null;
    target.tvFavourable = null;
    target.tvJifun = null;
    target.tvActualPay = null;
    target.tvActualJifun = null;
    target.tvOrderNow = null;

    // Removing each listener drops the anonymous classes that capture the target, so the views no
    // longer hold the activity alive.
    rlInputAddressView.setOnClickListener(null);
    rlInputAddressView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlCommodityListView.setOnClickListener(null);
    rlCommodityListView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
    tvOrderNowView.setOnClickListener(null);
    tvOrderNowView = null;
  }
}
