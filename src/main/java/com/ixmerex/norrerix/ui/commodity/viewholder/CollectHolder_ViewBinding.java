/*
 * Fills and clears the nine view fields of a CollectHolder. The constructor finds each id inside
 * the row view, checks its type and assigns it. Unbind releases the holder and nulls the same nine
 * fields, and it leaves the holder's own itemView field untouched.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CollectHolder_ViewBinding implements Unbinder {
  private CollectHolder target;

  @UiThread
  public CollectHolder_ViewBinding(CollectHolder target, View source) {
    this.target = target;

    // If an id is missing or its view is of another class, this lookup throws
    // IllegalStateException, and the message quotes the field text. A renamed layout id must
    // therefore be matched here.
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.home_list_iv, "field 'ivCommodity'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.home_list_description, "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_list_price, "field 'tvPrice'", TextView.class);
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.home_list_price_type, "field 'tvPriceType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.home_list_coupon, "field 'tvCoupon'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.home_list_buy_now, "field 'tvBuy'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.home_list_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.home_list_sales, "field 'tvSales'", TextView.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHolder target = this.target;
    // Guards against a second unbind, since target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the holder stop referencing its views while the holder itself
    // stays alive.
    target.ivCommodity = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvPriceType = null;
    target.tvCoupon = null;
    target.tvBuy = null;
    target.tvStoreName = null;
    target.tvSales = null;
    target.cbCollect = null;
  }
}
