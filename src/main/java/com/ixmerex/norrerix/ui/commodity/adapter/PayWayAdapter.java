/*
 * Lists payment methods, each with an icon, a name and a checkbox, and keeps exactly the tapped
 * one checked. A tap marks only that method in the shared list, posts its pay code on the default
 * EventBus, and redraws every row.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.PayWayBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.PayWayHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayWayAdapter extends RecyclerView.Adapter<PayWayHolder> {

    private List<PayWayBean> mData;
    private Context mContext;

    public PayWayAdapter(Context context, List<PayWayBean> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public PayWayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_pay_way, parent, false);
        return new PayWayHolder(view);
    }

    @Override
    public void onBindViewHolder(final PayWayHolder holder, int position) {
        final PayWayBean payWayBean = mData.get(position);
        // The old listener is removed before setChecked, so restoring the saved state does not
        // count as a user tap.
        holder.checkBox.setOnCheckedChangeListener(null);
        ImageLoader.load(holder.iv, payWayBean.getPayImg(), ImageLoader.circleConfig);
        holder.checkBox.setChecked(payWayBean.isChecked());
        // The checked method is disabled, so it cannot be unchecked; a choice changes only by
        // tapping another method.
        holder.checkBox.setEnabled(!payWayBean.isChecked());
        holder.tv.setText(payWayBean.getPayName());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares by identity, so exactly one bean ends up checked, even if two are
                // equal.
                for (PayWayBean wayBean : mData) {
                    wayBean.setChecked(wayBean == payWayBean);
                }
                EventBus.getDefault().post(payWayBean.getPayCode());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData == null ? 0 : mData.size();
    }

}
