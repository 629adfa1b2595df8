/*
 * Holds the views of one commodity row: a container, an image, a lower layout with its own image,
 * and text views for description, spec, unit price, count and jifun. The constructor passes the
 * row view to ButterKnife, which sets every annotated field, so the fields are null only before
 * that call.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.norrerix.R;

public class CommodityListHolder extends RecyclerView.ViewHolder {
    public CommodityListHolder(View itemView) {
        super(itemView);
        // This call must come after super, because it needs the row view.
        ButterKnife.bind(this, itemView);
    }

    @BindView(R.id.order_commodity_ll)
    public LinearLayout llCommodity;

    @BindView(R.id.order_commodity_iv)
    public ImageView ivCommodity;

    @BindView(R.id.order_commodity_down_rl)
    public RelativeLayout rlCommodityDown;

    @BindView(R.id.order_commodity_description)
    public TextView tvCommodityDescription;

    @BindView(R.id.order_commodity_spec)
    public TextView tvCommoditySpec;

    @BindView(R.id.order_commodity_down)
    public ImageView ivCommodityDown;

    @BindView(R.id.order_commodity_unit_price)
    public TextView tvCommodityUnitPrice;

    @BindView(R.id.order_commodity_count)
    public TextView tvCommodityCount;

    @BindView(R.id.order_commodity_jifun)
    public TextView tvCommodityJifun;
}
