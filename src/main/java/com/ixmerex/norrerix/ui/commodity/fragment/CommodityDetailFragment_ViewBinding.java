/*
 * Connects CommodityDetailFragment's WebView field to the view with id wv_commodity_detail in the
 * given root view, and unbind sets that field back to null. A second unbind throws, because the
 * first one has already cleared target.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class CommodityDetailFragment_ViewBinding implements Unbinder {
  private CommodityDetailFragment target;

  @UiThread
  public CommodityDetailFragment_ViewBinding(CommodityDetailFragment target, View source) {
    this.target = target;

    // Throws if the root view has no view with this id or that view is not a WebView; the quoted
    // field name appears in the error message.
    target.wvCommodityDetail = Utils.findRequiredViewAsType(source, R.id.wv_commodity_detail, "field 'wvCommodityDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvCommodityDetail = null;
  }
}
