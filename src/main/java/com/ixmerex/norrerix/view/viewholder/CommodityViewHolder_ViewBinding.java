/*
 * Finds the group row's nested RecyclerView and spec name label and assigns them to the holder.
 * Either view being missing or of the wrong type makes construction throw.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityViewHolder_ViewBinding implements Unbinder {
  private CommodityViewHolder target;

  @UiThread
  public CommodityViewHolder_ViewBinding(CommodityViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.spec_list_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'tvSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityViewHolder target = this.target;
    // Only one unbind is allowed; target is nulled first, so a second call fails here before any
    // field is cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSpec = null;
  }
}
