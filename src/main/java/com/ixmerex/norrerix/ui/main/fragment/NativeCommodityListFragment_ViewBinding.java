/*
 * Binds the two views NativeCommodityListFragment needs and releases them again. The constructor
 * looks up the required swipe-refresh and recycler views inside the root view and stores them in
 * the fragment's fields. unbind clears those fields.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeCommodityListFragment_ViewBinding implements Unbinder {
  private NativeCommodityListFragment target;

  @UiThread
  public NativeCommodityListFragment_ViewBinding(NativeCommodityListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commodity_list_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeCommodityListFragment target = this.target;
    // Target is nulled on the first unbind, so a second call fails here and does not touch the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
