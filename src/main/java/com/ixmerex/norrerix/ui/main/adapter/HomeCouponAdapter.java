/*
 * Feeds the home coupon grid. Each cell shows two images, a title and a message from one data
 * bean. Tapping a cell turns the bean's click type, URL, parameter and title into an IntentBean
 * and hands it to IntentUtil to open. Data arrives through setData or addData, and both redraw the
 * whole grid.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.IntentBean;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.main.viewholder.HomeCouponHolder;
import com.ixmerex.norrerix.util.IntentUtil;

import java.util.List;

public class HomeCouponAdapter extends RecyclerView.Adapter<HomeCouponHolder> {
    /**
     * This stays null until the first setData or addData call. That call keeps the caller's list
     * by reference.
     */
    private List<MainItemBean.DataBean> mData;
    private Context mContext;

    public HomeCouponAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MainItemBean.DataBean> dataList) {
        // Later calls clear and refill the list kept from the first call, so the caller's original
        // list changes too.
        if (mData != null) {
            mData.clear();
            mData.addAll(dataList);
        } else {
            mData = dataList;
        }
        notifyDataSetChanged();
    }

    public void addData(List<MainItemBean.DataBean> dataList) {
        if (mData == null)
            mData = dataList;
        else
            mData.addAll(dataList);
        // Redraws every cell, not only the ones just added.
        notifyDataSetChanged();
    }

    @Override
    public HomeCouponHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_coupon, parent, false);
        return new HomeCouponHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeCouponHolder holder, int position) {
        final MainItemBean.DataBean bean = mData.get(position);
        ImageLoader.load(holder.ivIndexImg, EmptyUtil.checkString(bean.getLayoutImg()));
        ImageLoader.load(holder.ivCouponImg, EmptyUtil.checkString(bean.getLayoutImg2()));
        holder.tvCouponName.setText(EmptyUtil.checkString(bean.getShowTitle()));
        holder.tvCouponInfo.setText(EmptyUtil.checkString(bean.getShowMsg()));

        // The listener is set on every bind and captures this position's bean, so a recycled cell
        // always opens the bean it is showing now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.intentToPage(mContext,new IntentBean.Builder(bean.getClickType()).setClickUrl(bean
                        .getClickUrl()).setParam(bean.getClickParameter()).setTitle(bean.getShowTitle()).build());
            }
        });
    }

    @Override
    public int getItemCount() {
        // It shows nothing until data has been set.
        return mData == null ? 0 : mData.size();
    }
}
