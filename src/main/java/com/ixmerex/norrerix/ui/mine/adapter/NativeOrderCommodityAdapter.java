/*
 * Plain RecyclerView adapter for the goods lines of one order, showing name, quantity, sale price
 * and image for each ItemsBean. NativeOrderShopAdapter builds one per order card over that order's
 * items. The context is captured in onCreateViewHolder and reused in onBindViewHolder, which
 * relies on a holder being created before any bind.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeOrderBean;

import java.util.ArrayList;
import java.util.List;

public class NativeOrderCommodityAdapter extends RecyclerView.Adapter<NativeOrderCommodityAdapter.ViewHolder> {

    /**
     * Reassigned from the parent on every onCreateViewHolder; onBindViewHolder needs it to format
     * the count and price strings.
     */
    private Context mContext;

    private final List<NativeOrderBean.ItemsBean> mData;

    public NativeOrderCommodityAdapter(@Nullable List<NativeOrderBean.ItemsBean> list) {
        // A null list becomes an empty one, so getItemCount returns 0. A non-null list is stored
        // by reference.
        mData = list == null ? new ArrayList<>() : list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // With a null root, the row XML's own layout_width and layout_height are not applied, and
        // the RecyclerView gives the row default layout params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_native_order_commodity, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NativeOrderBean.ItemsBean item = mData.get(position);
        holder.tvName.setText(item.getProductName());
        // The buy count goes to x_count as its raw value, while the price is first turned into a
        // string for yuan1.
        holder.tvCount.setText(mContext.getString(R.string.x_count, item.getBuyNum()));
        holder.tvPrice.setText(mContext.getString(R.string.yuan1, String.valueOf(item.getSalePrice())));

        ImageLoader.load(holder.imageView, item.getProductImg());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.native_order_name)
        TextView tvName;

        @BindView(R.id.native_order_count)
        TextView tvCount;

        @BindView(R.id.native_order_price)
        TextView tvPrice;

        @BindView(R.id.native_order_iv)
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
