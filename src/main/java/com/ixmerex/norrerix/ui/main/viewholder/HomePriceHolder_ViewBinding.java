/*
 * Generated binding for HomePriceHolder: the constructor stores the image and label found under
 * source, and unbind nulls them.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class HomePriceHolder_ViewBinding implements Unbinder {
  private HomePriceHolder target;

  @UiThread
  public HomePriceHolder_ViewBinding(HomePriceHolder target, View source) {
    this.target = target;

    target.ivPriceImg = Utils.findRequiredViewAsType(source, R.id.iv_item_price_type, "field 'ivPriceImg'", ImageView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_item_price_type_name, "field 'tvPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePriceHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPriceImg = null;
    target.tvPriceName = null;
  }
}
