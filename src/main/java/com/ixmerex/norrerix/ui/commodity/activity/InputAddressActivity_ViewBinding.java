/*
 * Connects InputAddressActivity's annotated fields to views in its layout and routes clicks on the
 * area field to clickEvent. unbind undoes all of it.
 */
package com.ixmerex.norrerix.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class InputAddressActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private InputAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from the area view.
   */
  private View tvAreaView;

  @UiThread
  public InputAddressActivity_ViewBinding(InputAddressActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, naming the field in the message.
    target.etName = Utils.findRequiredViewAsType(source, R.id.input_receiver, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.input_phone_number, "field 'etPhone'", EditText.class);
    // The area view is found once and used both as the tvArea field and as the click source for
    // clickEvent.
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'tvArea' and method 'clickEvent'");
    target.tvArea = Utils.castView(view, R.id.choose_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap opens
    // ProvinceActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.input_shipping_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.address_checkbox_default, "field 'cbDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAddressActivity target = this.target;
    // Clearing the target before the fields makes any later call fail here instead of touching a
    // detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.cbDefault = null;

    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
  }
}
