/*
 * Looks up the fragment's progress bar and RecyclerView in the inflated layout by id and assigns
 * them to its fields; the lookup fails if either view is missing or has another type. unbind
 * clears both fields and drops the target first, so a second unbind throws IllegalStateException.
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

public class MainCommodityFragment_ViewBinding implements Unbinder {
  private MainCommodityFragment target;

  @UiThread
  public MainCommodityFragment_ViewBinding(MainCommodityFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCommodityFragment target = this.target;
    // target is null only after an earlier unbind, which makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
