/*
 * Connects OrderDetailActivity's annotated fields to the views of its layout and routes taps on
 * both bottom buttons to clickEvent. The constructor looks up each view by id under a root view
 * and assigns it to the matching field. It also keeps the two button views so that unbind can
 * detach their listeners. unbind then clears every field and listener, and it may run only once
 * per binding.
 */
package com.ixmerex.norrerix.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here is how unbind detects a second call.
   */
  private OrderDetailActivity target;

  /**
   * The left button view, kept only so that unbind can remove its click listener.
   */
  private View view2131231067;

  /**
   * The right button view, kept for the same reason.
   */
  private View view2131231068;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found;
    // the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing under source or the view is not of
    // the given class, and names the field in its message.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.order_address_rl, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.order_address_tv, "field 'tvAddress'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.order_address_next, "field 'ivAddress'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.order_detail_iv_state, "field 'ivState'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.order_detail_shop, "field 'tvShop'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_rv, "field 'recyclerView'", RecyclerView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.order_detail_id, "field 'tvId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detail_time, "field 'tvTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.order_detail_pay_way, "field 'tvPayWay'", TextView.class);
    target.layoutPost = Utils.findRequiredViewAsType(source, R.id.order_detail_post_layout, "field 'layoutPost'", LinearLayout.class);
    target.tvPostType = Utils.findRequiredViewAsType(source, R.id.order_detail_post_type, "field 'tvPostType'", TextView.class);
    target.tvPostId = Utils.findRequiredViewAsType(source, R.id.order_detail_post_id, "field 'tvPostId'", TextView.class);
    target.tvPostTime = Utils.findRequiredViewAsType(source, R.id.order_detail_post_time, "field 'tvPostTime'", TextView.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_commodity_price, "field 'tvCommodityPrice'", TextView.class);
    target.tvPostFee = Utils.findRequiredViewAsType(source, R.id.order_detail_post_fee, "field 'tvPostFee'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.order_detail_coupon, "field 'tvCoupon'", TextView.class);
    target.tvJifun = Utils.findRequiredViewAsType(source, R.id.order_detail_commodity_jifun, "field 'tvJifun'", TextView.class);
    target.tvFinalJifun = Utils.findRequiredViewAsType(source, R.id.order_detail_final_jifun, "field 'tvFinalJifun'", TextView.class);
    target.tvFinalPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_final_price, "field 'tvFinalPrice'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.order_detail_btn_layout, "field 'layoutBottom'", LinearLayout.class);
    // Found as a plain view first because it serves both the tvLeft field and the clickEvent
    // method, then cast for the field.
    view = Utils.findRequiredView(source, R.id.order_detail_btn_left, "field 'tvLeft' and method 'clickEvent'");
    target.tvLeft = Utils.castView(view, R.id.order_detail_btn_left, "field 'tvLeft'", TextView.class);
    view2131231067 = view;
    // The debouncing listener drops taps that follow the first one before the main thread
    // re-enables clicks, so a quick double tap reaches clickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    // Same handling as the left button, with the right button's id and field.
    view = Utils.findRequiredView(source, R.id.order_detail_btn_right, "field 'tvRight' and method 'clickEvent'");
    target.tvRight = Utils.castView(view, R.id.order_detail_btn_right, "field 'tvRight'", TextView.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call hits the check above.
    this.target = null;

    target.rlAddress = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddress = null;
    target.ivAddress = null;
    target.ivState = null;
    target.tvShop = null;
    target.recyclerView = null;
    target.tvId = null;
    target.tvTime = null;
    target.tvPayWay = null;
    target.layoutPost = null;
    target.tvPostType = null;
    target.tvPostId = null;
    target.tvPostTime = null;
    target.tvCommodityPrice = null;
    target.tvPostFee = null;
    target.tvCoupon = null;
    target.tvJifun = null;
    target.tvFinalJifun = null;
    target.tvFinalPrice = null;
    target.layoutBottom = null;
    target.tvLeft = null;
    target.tvRight = null;

    // The listeners hold the target, so they are removed from the views before the references are
    // dropped.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
  }
}
