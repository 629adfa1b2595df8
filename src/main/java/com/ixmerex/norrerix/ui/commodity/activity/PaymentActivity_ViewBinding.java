/*
 * Connects PaymentActivity's annotated view fields and its clickEvent handler to the views under a
 * given root, and undoes that in unbind. The one-argument constructor uses the window's decor view
 * as the root, so it must run after setContentView has inflated the layout. Each lookup fails at
 * once, naming the field, when a view id is missing or has the wrong type.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Kept so unbind can remove the listener it set; the same view also fills tvCommit.
   */
  private View commitView;

  private View backView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.llPay = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'llPay'", LinearLayout.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.order_pay_rv, "field 'rvPay'", RecyclerView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.payment_order_rv, "field 'rvOrder'", RecyclerView.class);
    target.tvJifunBalance = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_balance, "field 'tvJifunBalance'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun, "field 'tvJifun'", TextView.class);
    target.dividerJifun = Utils.findRequiredView(source, R.id.payment_order_jifun_divider, "field 'dividerJifun'");
    target.tvNotEnoughJifun = Utils.findRequiredViewAsType(source, R.id.payment_order_jifun_not_enough, "field 'tvNotEnoughJifun'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.payment_order_money, "field 'tvMoney'", TextView.class);
    // The commit view is looked up once and serves both as the tvCommit field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.payment_commit, "field 'tvCommit' and method 'clickEvent'");
    target.tvCommit = Utils.castView(view, R.id.payment_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    // The debouncing listener filters rapid repeat taps before forwarding to clickEvent, so one
    // quick double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'tvCouponTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'clickEvent'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPay = null;
    target.rvPay = null;
    target.rvOrder = null;
    target.tvJifunBalance = null;
    target.tvJifun = null;
    target.dividerJifun = null;
    target.tvNotEnoughJifun = null;
    target.tvMoney = null;
    target.tvCommit = null;
    target.tvCouponTitle = null;

    // Removing the listeners drops the views' references to the activity through clickEvent.
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
