/*
 * Wraps one row view for a RecyclerView. It declares no annotated fields, so the ButterKnife bind
 * call assigns nothing.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class CouponViewHolder extends RecyclerView.ViewHolder {
    public CouponViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
