/*
 * Looks up the news fragment's progress bar and RecyclerView in the inflated layout by id and
 * assigns them to its fields; the lookup fails if either view is missing or has another type.
 * unbind clears both fields once, and any further call throws.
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

public class MainNewsFragment_ViewBinding implements Unbinder {
  private MainNewsFragment target;

  @UiThread
  public MainNewsFragment_ViewBinding(MainNewsFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    target.lRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_main_content, "field 'lRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewsFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.lRecyclerView = null;
  }
}
