/*
 * Binds MainBrandFragment's progress bar and recycler view from the inflated layout by id, and
 * clears them again on unbind. Construction looks up each view with findRequiredViewAsType, which
 * throws an exception naming the field if the id is missing or the view has the wrong type.
 */
package com.ixmerex.norrerix.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class MainBrandFragment_ViewBinding implements Unbinder {
  private MainBrandFragment target;

  @UiThread
  public MainBrandFragment_ViewBinding(MainBrandFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainBrandFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
