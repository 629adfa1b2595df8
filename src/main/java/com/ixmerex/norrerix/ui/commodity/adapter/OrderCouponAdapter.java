/*
 * Keeps a single-choice list of order coupons: ticking one clears every item's flag, marks that
 * item, sends its title to the CouponPopWindow listener and rebinds all rows so only it shows
 * checked.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.view.dialog.CouponPopWindow;

import java.util.List;

public class OrderCouponAdapter extends BaseQuickAdapter<OrderInfo.ClistBean, BaseViewHolder> {
    private final CouponPopWindow.Listener mListener;

    public OrderCouponAdapter(@Nullable List<OrderInfo.ClistBean> data, CouponPopWindow.Listener listener) {
        super(R.layout.item_order_coupon, data);
        mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo.ClistBean item) {
        helper.setText(R.id.coupon, item.getTitles());
        CheckBox cb = helper.getView(R.id.cb);
        // The listener is detached before setChecked so that binding a checked row does not run
        // the selection logic.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isChecked());
        // A checked box is disabled, so the chosen coupon cannot be unticked; the selection
        // changes only by ticking another coupon.
        cb.setEnabled(!item.isChecked());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uncheck events are ignored; only a tick changes the selection.
                if (isChecked){
                    for (OrderInfo.ClistBean bean : getData()) {
                        bean.setChecked(false);
                    }
                    item.setChecked(true);
                    mListener.onChanged(item.getTitles());
                    notifyDataSetChanged();
                }
            }
        });
    }
}
