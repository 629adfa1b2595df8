/*
 * Holds one goods row for a RecyclerView, with an image and text views for price, name and info
 * that ButterKnife.bind fills in the constructor.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomeGoodsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_item_goods_img) public ImageView ivGoodsImg;
    @BindView(R.id.tv_item_goods_price) public TextView tvGoodsPrice;
    @BindView(R.id.tv_item_goods_name) public TextView tvGoodsName;
    @BindView(R.id.tv_item_goods_info) public TextView tvGoodsInfo;
    /**
     * Shadows the base class's public itemView and is set to the same row view.
     */
    public View itemView;

    public HomeGoodsHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
