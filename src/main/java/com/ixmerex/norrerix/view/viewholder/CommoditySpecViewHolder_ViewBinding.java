/*
 * Looks up the spec row's required CheckBox and assigns it to the holder, throwing if the view is
 * missing or is not a CheckBox; unbind clears it, and only once.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommoditySpecViewHolder_ViewBinding implements Unbinder {
  private CommoditySpecViewHolder target;

  @UiThread
  public CommoditySpecViewHolder_ViewBinding(CommoditySpecViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_pop_commodity_cb, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySpecViewHolder target = this.target;
    // Calling unbind twice throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
