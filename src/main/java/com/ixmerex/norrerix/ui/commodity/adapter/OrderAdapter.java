/*
 * Lists order ids, one per row, each formatted through the order_id string resource.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderAdapter(@Nullable List<String> data) {
        super(R.layout.item_payment_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.payment_order_id, mContext.getString(R.string.order_id, item));
    }
}
