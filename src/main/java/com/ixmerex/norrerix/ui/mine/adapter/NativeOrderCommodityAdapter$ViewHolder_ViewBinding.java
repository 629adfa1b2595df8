/*
 * Looks up the four views of a NativeOrderCommodityAdapter.ViewHolder by id in the row view,
 * stores them on the holder's fields, and clears those fields on unbind. The holder's constructor
 * triggers this through ButterKnife.bind. unbind may run only once per binding.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class NativeOrderCommodityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NativeOrderCommodityAdapter.ViewHolder target;

  @UiThread
  public NativeOrderCommodityAdapter$ViewHolder_ViewBinding(NativeOrderCommodityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the given field, if the id is missing or the view has
    // another type. Layout ids and field types must therefore stay in step with the holder's
    // @BindView annotations.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.native_order_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.native_order_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.native_order_price, "field 'tvPrice'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.native_order_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeOrderCommodityAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call ends here with an exception instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.imageView = null;
  }
}
