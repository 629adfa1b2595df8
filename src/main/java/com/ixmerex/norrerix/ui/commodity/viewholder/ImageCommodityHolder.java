/*
 * Holds one image row for a RecyclerView. The row view is kept in view, and ButterKnife puts the
 * commodity_iv image into imageView during construction.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class ImageCommodityHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.commodity_iv)
    public ImageView imageView;
    public View view;

    public ImageCommodityHolder(View itemView) {
        super(itemView);
        view = itemView;
        ButterKnife.bind(this, itemView);
    }


}
