/*
 * Holds the single CheckBox of one spec option row in a RecyclerView; ButterKnife fills it in the
 * constructor, so it is set once the holder exists.
 */
package com.ixmerex.norrerix.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class CommoditySpecViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_pop_commodity_cb)
    public CheckBox checkBox;

    public CommoditySpecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
