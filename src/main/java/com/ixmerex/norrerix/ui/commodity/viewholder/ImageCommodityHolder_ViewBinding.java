/*
 * Assigns and clears the single imageView field of an ImageCommodityHolder. The view field is not
 * managed here.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ImageCommodityHolder_ViewBinding implements Unbinder {
  private ImageCommodityHolder target;

  @UiThread
  public ImageCommodityHolder_ViewBinding(ImageCommodityHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if commodity_iv is absent from source or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.commodity_iv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageCommodityHolder target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
