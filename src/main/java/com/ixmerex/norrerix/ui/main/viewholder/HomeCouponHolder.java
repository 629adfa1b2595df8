/*
 * Holds one coupon row for a RecyclerView, with two images and two text views that
 * ButterKnife.bind fills in the constructor through the generated binding.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomeCouponHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_item_coupon_img) public ImageView ivCouponImg;
    @BindView(R.id.iv_item_index_img) public ImageView ivIndexImg;
    @BindView(R.id.tv_item_coupon_name) public TextView tvCouponName;
    @BindView(R.id.tv_item_coupon_info) public TextView tvCouponInfo;
    /**
     * Shadows the base class's public itemView and is set to the same row view.
     */
    public View itemView;

    public HomeCouponHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
