/*
 * Wires ShoppingCartFragment's fields to views in its root view and routes clicks on four of those
 * views to the fragment's onClick. The constructor looks up each view by id and fails with an
 * exception naming the field or method if a view is missing or has the wrong type. Views that
 * carry a click listener are also kept in this object's own fields, so that unbind can remove
 * those listeners after clearing the fragment's fields.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private ShoppingCartFragment target;

  private View rlSettlementActionView;
  private View ivAllSelectView;
  private View ivDeleteAllSelectView;
  private View tvDeleteView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shopping_cart, "field 'recyclerView'", RecyclerView.class);
    target.rlSumContent = Utils.findRequiredViewAsType(source, R.id.rl_sum_content, "field 'rlSumContent'", RelativeLayout.class);
    View view;
    // Looked up untyped first because the same view serves both the field and the click listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.rl_settlement_action, "field 'rlSettlementAction' and method 'onClick'");
    target.rlSettlementAction = Utils.castView(view, R.id.rl_settlement_action, "field 'rlSettlementAction'", RelativeLayout.class);
    rlSettlementActionView = view;
    // DebouncingOnClickListener drops rapid repeat taps, and the rest reach onClick with the
    // tapped view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlDeleteAction = Utils.findRequiredViewAsType(source, R.id.rl_delete_action, "field 'rlDeleteAction'", RelativeLayout.class);
    target.llBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottomContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onClick'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    ivAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_all_select, "field 'ivDeleteAllSelect' and method 'onClick'");
    target.ivDeleteAllSelect = Utils.castView(view, R.id.iv_delete_all_select, "field 'ivDeleteAllSelect'", ImageView.class);
    ivDeleteAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvSumIntegral = Utils.findRequiredViewAsType(source, R.id.tv_sum_integral, "field 'tvSumIntegral'", TextView.class);
    target.tvSettlementCount = Utils.findRequiredViewAsType(source, R.id.tv_settlement_count, "field 'tvSettlementCount'", TextView.class);
    // tv_delete has no field in the fragment; only its click listener is bound, and the view is
    // kept here so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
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
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.rlSumContent = null;
    target.rlSettlementAction = null;
    target.rlDeleteAction = null;
    target.llBottomContent = null;
    target.ivAllSelect = null;
    target.ivDeleteAllSelect = null;
    target.tvSum = null;
    target.tvSumIntegral = null;
    target.tvSettlementCount = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which reach
    // the fragment through the captured target.
    rlSettlementActionView.setOnClickListener(null);
    rlSettlementActionView = null;
    ivAllSelectView.setOnClickListener(null);
    ivAllSelectView = null;
    ivDeleteAllSelectView.setOnClickListener(null);
    ivDeleteAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
