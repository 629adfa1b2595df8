/*
 * Binds and releases the view fields of OnsaleTitleFragment. The constructor looks up the pager
 * and the tab strip in the inflated view by id and type. unbind clears both fields and can run
 * only once per binding.
 */
package com.ixmerex.norrerix.ui.onsale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OnsaleTitleFragment_ViewBinding implements Unbinder {
  private OnsaleTitleFragment target;

  @UiThread
  public OnsaleTitleFragment_ViewBinding(OnsaleTitleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type, and the message names the
    // field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.onsale_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.onsale_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnsaleTitleFragment target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first marks this binding as used before the fields are cleared.
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
