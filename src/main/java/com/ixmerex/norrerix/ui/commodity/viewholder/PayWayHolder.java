/*
 * Holds one row for a RecyclerView: an image, a check box and a text view. ButterKnife sets them
 * from the order_pay ids when the holder is built.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class PayWayHolder extends RecyclerView.ViewHolder {
    public PayWayHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.order_pay_iv)
    public ImageView iv;

    @BindView(R.id.order_pay_cb)
    public CheckBox checkBox;

    @BindView(R.id.order_pay_tv)
    public TextView tv;
}
