/*
 * Generated binding that ButterKnife.bind uses for HomeGoodsHolder: the constructor looks up each
 * of the four views by resource id under source and stores it in the holder, and unbind nulls them
 * again.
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

public class HomeGoodsHolder_ViewBinding implements Unbinder {
  private HomeGoodsHolder target;

  @UiThread
  public HomeGoodsHolder_ViewBinding(HomeGoodsHolder target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if the row layout lacks that id.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_info, "field 'tvGoodsInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsHolder target = this.target;
    // A second unbind throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.tvGoodsInfo = null;
  }
}
