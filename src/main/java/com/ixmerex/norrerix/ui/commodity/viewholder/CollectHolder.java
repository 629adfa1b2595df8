/*
 * Holds the views of one list row for a BaseViewHolder adapter: an image, description, price,
 * price type, coupon, buy, store name and sales text views, plus the CheckBox with the id
 * cb_collect. Construction first stores the row view and then lets ButterKnife fill every
 * annotated field.
 */
package com.ixmerex.norrerix.ui.commodity.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

public class CollectHolder extends BaseViewHolder {
    @BindView(R.id.home_list_iv)
    public ImageView ivCommodity;

    @BindView(R.id.home_list_description)
    public TextView tvDescription;

    @BindView(R.id.home_list_price)
    public TextView tvPrice;

    @BindView(R.id.home_list_price_type)
    public TextView tvPriceType;

    @BindView(R.id.home_list_coupon)
    public TextView tvCoupon;

    @BindView(R.id.home_list_buy_now)
    public TextView tvBuy;

    @BindView(R.id.home_list_store_name)
    public TextView tvStoreName;

    @BindView(R.id.home_list_sales)
    public TextView tvSales;

    @BindView(R.id.cb_collect)
    public CheckBox cbCollect;

    /**
     * Hides the inherited itemView of the same name. The constructor points it at the same row
     * view, so both read alike.
     */
    public View itemView;

    public CollectHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }
}
