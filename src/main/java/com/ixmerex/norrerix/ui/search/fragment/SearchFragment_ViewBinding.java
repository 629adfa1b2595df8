/*
 * Wires SearchFragment's four views and the history-delete click from the inflated view, and
 * unbind undoes both. The delete button forwards clicks to clickEvent through a
 * DebouncingOnClickListener. The button is also kept in historyDeleteView so that unbind can
 * detach its listener.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View historyDeleteView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    target.rvHot = Utils.findRequiredViewAsType(source, R.id.search_hot_rv, "field 'rvHot'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.search_hisotry_rv, "field 'rvHistory'", RecyclerView.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.search_coupon_history_layout, "field 'rlHistory'", RelativeLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.search_hot_tv, "field 'tvHot'", TextView.class);
    View view;
    // Throws if the delete button is missing, and names the clickEvent method in the message.
    view = Utils.findRequiredView(source, R.id.search_coupon_history_delete, "method 'clickEvent'");
    historyDeleteView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a rapid double tap does not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEvent(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHot = null;
    target.rvHistory = null;
    target.rlHistory = null;
    target.tvHot = null;

    // Removing the listener releases its reference to the fragment, so the view no longer keeps
    // the unbound target alive.
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
  }
}
