/*
 * Sets and clears the iv, checkBox and tv fields of a PayWayHolder. The constructor looks each one
 * up by id in the row view, and unbind nulls them along with the holder reference.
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

public class PayWayHolder_ViewBinding implements Unbinder {
  private PayWayHolder target;

  @UiThread
  public PayWayHolder_ViewBinding(PayWayHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws IllegalStateException naming the field, and the
    // remaining lookups do not run.
    target.iv = Utils.findRequiredViewAsType(source, R.id.order_pay_iv, "field 'iv'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.order_pay_cb, "field 'checkBox'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.order_pay_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayHolder target = this.target;
    // Only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.checkBox = null;
    target.tv = null;
  }
}
