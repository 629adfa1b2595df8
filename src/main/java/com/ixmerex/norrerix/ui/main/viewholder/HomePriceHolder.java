/*
 * Holds one price-type row for a RecyclerView, an image and a name label that ButterKnife.bind
 * fills in the constructor.
 */
package com.ixmerex.norrerix.ui.main.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class HomePriceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_item_price_type) public ImageView ivPriceImg;
    @BindView(R.id.tv_item_price_type_name) public TextView tvPriceName;
    /**
     * Shadows the base class's public itemView with the same row view.
     */
    public View itemView;

    public HomePriceHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
