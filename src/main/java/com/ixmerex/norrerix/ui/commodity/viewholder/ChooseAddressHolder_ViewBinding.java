/*
 * Fills and clears the view fields of a ChooseAddressHolder. The constructor looks up each id
 * inside the row view and stores the typed view on the holder. Later, unbind drops the holder and
 * nulls those same fields, and it can succeed only once per binding object.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmerex.norrerix.R;

public class ChooseAddressHolder_ViewBinding implements Unbinder {
  private ChooseAddressHolder target;

  @UiThread
  public ChooseAddressHolder_ViewBinding(ChooseAddressHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view is not
    // of the requested class, and the quoted field text goes into the message. A layout change
    // therefore fails here rather than later.
    target.edit_iv = Utils.findRequiredViewAsType(source, R.id.choose_address_edit, "field 'edit_iv'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.choose_address_cb, "field 'checkBox'", CheckBox.class);
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.choose_address_rl, "field 'address_rl'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.choose_address_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.choose_address_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.choose_address_address, "field 'address'", TextView.class);
    target.default_icon = Utils.findRequiredViewAsType(source, R.id.choose_address_default_icon, "field 'default_icon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseAddressHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_iv = null;
    target.checkBox = null;
    target.address_rl = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.default_icon = null;
  }
}
