/*
 * Assigns ProvinceActivity's one bound field, the area list, from the given root or from the
 * window's decor view, and clears it in unbind, which throws if called a second time.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ProvinceActivity_ViewBinding implements Unbinder {
  private ProvinceActivity target;

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
    this.target = target;

    // Fails at once, naming the field, if area_rv is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
