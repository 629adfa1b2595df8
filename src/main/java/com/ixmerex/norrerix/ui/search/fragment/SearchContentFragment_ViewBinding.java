/*
 * Binds SearchContentFragment's coupon and all-results radio buttons from the inflated view, and
 * in unbind clears both and the target.
 */
package com.ixmerex.norrerix.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RadioButton, and names the field in the message.
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.search_coupon_rb, "field 'rbCoupon'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.search_all_rb, "field 'rbAll'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCoupon = null;
    target.rbAll = null;
  }
}
