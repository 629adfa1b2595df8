package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.view.widget.PagerSlidingTabStrip;

/**
 * Generated binding for MainFragmentItem6Holder: the constructor stores the pager and tab strip
 * found under source into the holder, and unbind nulls them.
 */
public class MainFragmentItem6Holder_ViewBinding implements Unbinder {
  private MainFragmentItem6Holder target;

  @UiThread
  public MainFragmentItem6Holder_ViewBinding(MainFragmentItem6Holder target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the row lacks that id or the view has another type.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpContent'", ViewPager.class);
    target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.ps_main_bar, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentItem6Holder target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.pagerSlidingTabStrip = null;
  }
}
