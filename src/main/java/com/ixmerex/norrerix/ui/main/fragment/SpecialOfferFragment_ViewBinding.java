/*
 * Binds SpecialOfferFragment's content frame from the root view and clears the field on unbind.
 * The frame is looked up as a required view.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class SpecialOfferFragment_ViewBinding implements Unbinder {
  private SpecialOfferFragment target;

  @UiThread
  public SpecialOfferFragment_ViewBinding(SpecialOfferFragment target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_fragment_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOfferFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
  }
}
