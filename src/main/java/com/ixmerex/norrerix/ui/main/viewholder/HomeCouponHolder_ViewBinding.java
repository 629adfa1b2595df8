/*
 * Generated binding that ButterKnife.bind uses for HomeCouponHolder: the constructor looks up each
 * view by resource id under source and stores it in the holder's public fields, and unbind clears
 * them again.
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

public class HomeCouponHolder_ViewBinding implements Unbinder {
  private HomeCouponHolder target;

  @UiThread
  public HomeCouponHolder_ViewBinding(HomeCouponHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the row layout lacks that id.
    target.ivIndexImg = Utils.findRequiredViewAsType(source, R.id.iv_item_index_img, "field 'ivIndexImg'", ImageView.class);
    target.ivCouponImg = Utils.findRequiredViewAsType(source, R.id.iv_item_coupon_img, "field 'ivCouponImg'", ImageView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_info, "field 'tvCouponInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCouponHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndexImg = null;
    target.ivCouponImg = null;
    target.tvCouponName = null;
    target.tvCouponInfo = null;
  }
}
