/*
 * Connects each view field of an OrderShopAdapter.ShopHolder to its view in the row layout, and
 * later clears those fields. The constructor looks up every view by id under the given root and
 * stores it on the holder. unbind then nulls the same eighteen fields and drops the holder
 * reference, so it can succeed only once per binding.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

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
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

/**
 * Implements ButterKnife's Unbinder, so whoever binds the holder can release all its views through
 * one call.
 */
public class OrderShopAdapter$ShopHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which is how a second unbind is detected.
   */
  private OrderShopAdapter.ShopHolder target;

  /**
   * Must run on the main thread. Each lookup searches source by id and casts the view to the given
   * class. The quoted text names the field in the error raised when a view is missing or has
   * another type, so one bad id stops the whole binding.
   */
  @UiThread
  public OrderShopAdapter$ShopHolder_ViewBinding(OrderShopAdapter.ShopHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    target.rlCommodityList = Utils.findRequiredViewAsType(source, R.id.commodity_list_rl, "field 'rlCommodityList'", RelativeLayout.class);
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
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.order_commodity_remark, "field 'etRemark'", EditText.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon_rl, "field 'rlCoupon'", RelativeLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.order_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_commodity_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_jifun, "field 'tvJifun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the holder's fields below
    // can still be reset.
    OrderShopAdapter.ShopHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field filled in the constructor is nulled here, so the holder no longer keeps the row's
    // views alive.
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
    target.etRemark = null;
    target.rlCoupon = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.tvPostFee = null;
    target.tvJifun = null;
  }
}
