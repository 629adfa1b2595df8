/*
 * Holds the views of one address row in a RecyclerView list: an edit image, a check box, a
 * container layout, and text views for name, phone, address and a default marker. The constructor
 * passes the row view to ButterKnife, which fills every annotated field from its id.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class ChooseAddressHolder extends RecyclerView.ViewHolder {
    public ChooseAddressHolder(View itemView) {
        super(itemView);
        // The fields stay null until this call returns. It needs the row view that super has just
        // stored.
        ButterKnife.bind(this, itemView);
    }
    @BindView(R.id.choose_address_edit)
    public ImageView edit_iv;
    @BindView(R.id.choose_address_cb)
    public CheckBox checkBox;
    @BindView(R.id.choose_address_rl)
    public RelativeLayout address_rl;
    @BindView(R.id.choose_address_name)
    public TextView name;
    @BindView(R.id.choose_address_phone)
    public TextView phone;
    @BindView(R.id.choose_address_address)
    public TextView address;
    @BindView(R.id.choose_address_default_icon)
    public TextView default_icon;
}
