/*
 * Connects CommodityPopViewHolder's fields to views found in the source view and sends the minus,
 * add, cart and buy clicks to its onClick. Each lookup is required, so a missing view or one of
 * the wrong type makes the constructor throw with the field named in the message. The four
 * clickable views are also kept here so unbind can remove their listeners. unbind then nulls every
 * bound field and may be called only once.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityPopViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CommodityPopViewHolder target;

  private View viewMinus;
  private View viewAdd;
  private View viewShoppingCart;
  private View viewBuy;

  @UiThread
  public CommodityPopViewHolder_ViewBinding(final CommodityPopViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast to its field type, stored, and
    // then given a listener.
    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_iv, "field 'imageView'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price, "field 'tvPrice'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.pop_commodity_price_name, "field 'tvPriceName'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.pop_commodity_jifun, "field 'tvJifun'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_commodity_rv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pop_commodity_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.pop_commodity_minus, "field 'ivMinus'", ImageView.class);
    viewMinus = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.pop_commodity_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pop_commodity_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.pop_commodity_add, "field 'ivAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart' and method 'onClick'");
    target.tvShoppingCart = Utils.castView(view, R.id.pop_commodity_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_commodity_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.pop_commodity_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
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
    CommodityPopViewHolder target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches any later call.
    this.target = null;

    target.imageView = null;
    target.tvPrice = null;
    target.tvPriceName = null;
    target.tvJifun = null;
    target.recyclerView = null;
    target.ivMinus = null;
    target.tvCount = null;
    target.ivAdd = null;
    target.tvShoppingCart = null;
    target.tvBuy = null;

    // Removing the listeners drops the anonymous classes that reference the holder.
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }
}
