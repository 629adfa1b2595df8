/*
 * Connects SearchCouponFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and routes taps on the confirm and
 * history-delete views to clickEvent. unbind reverses this by clearing the fields and click
 * listeners, and it may run only once per binding.
 */
package com.ixmerex.norrerix.ui.searchcoupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchCouponFragment_ViewBinding implements Unbinder {
  private SearchCouponFragment target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View confirmView;

  private View historyDeleteView;

  @UiThread
  public SearchCouponFragment_ViewBinding(final SearchCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has the wrong type,
    // so the layout must contain all six views.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_search_coupon_top, "field 'llTop'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_rv, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_coupon_et, "field 'editText'", EditText.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_coupon_hot_tv, "field 'tvHot'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_coupon_confirm, "method 'clickEvent'");
    confirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive in the same frame as an accepted one,
    // so a quick double tap does not run clickEvent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
    historyDeleteView = view;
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
    SearchCouponFragment target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.rvHot = null;
    target.rvHistory = null;
    target.editText = null;
    target.rlHistory = null;
    target.tvHot = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
