package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

/**
 * Generated binding for MainFragmentHolder: the constructor finds each of the nine views by
 * resource id under source and stores it in the holder's public fields, and unbind nulls them all
 * again.
 */
public class MainFragmentHolder_ViewBinding implements Unbinder {
  private MainFragmentHolder target;

  @UiThread
  public MainFragmentHolder_ViewBinding(MainFragmentHolder target, View source) {
    this.target = target;

    // All nine ids must exist in the row layout with the expected view types; a missing or
    // mismatched view makes construction fail with the field named in the message.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.home_list_iv, "field 'ivCommodity'", ImageView.class);
    target.ivTaobao = Utils.findRequiredViewAsType(source, R.id.home_list_taobao, "field 'ivTaobao'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.home_list_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_list_price, "field 'tvPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.home_list_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.home_list_coupon, "field 'tvCoupon'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.home_list_buy_now, "field 'tvBuy'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.home_list_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.home_list_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards every view field on the holder is null, so calling methods on them throws.
    target.ivCommodity = null;
    target.ivTaobao = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.tvCoupon = null;
    target.tvBuy = null;
    target.tvStoreName = null;
    target.tvSales = null;
  }
}
