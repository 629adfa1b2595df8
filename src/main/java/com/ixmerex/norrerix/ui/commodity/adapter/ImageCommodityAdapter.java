/*
 * Binds each goods entry of an order to one item_image_commodity cell: the holder's image is
 * loaded from the entry's image path, and the holder's root view gets the host's click listener.
 * The listener is read at bind time. Call setOnItemClickListener before the cells are bound, or
 * cells already bound keep the earlier listener until they are bound again.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.OrderInfo;
import com.ixmerex.norrerix.ui.commodity.viewholder.ImageCommodityHolder;

import java.util.List;

/**
 * Horizontal strip of goods images for a shop with several goods; every cell reports its tap to
 * the one listener set by the host.
 */
public class ImageCommodityAdapter extends RecyclerView.Adapter<ImageCommodityHolder> {

    private final Context mContext;
    /**
     * Held by reference, not copied; a null list means zero cells.
     */
    private final List<OrderInfo.GlistBean> mData;
    private View.OnClickListener mOnItemClickListener;

    public ImageCommodityAdapter(Context context, List<OrderInfo.GlistBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public ImageCommodityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_commodity, parent, false);
        return new ImageCommodityHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageCommodityHolder holder, int position) {
        ImageLoader.load(holder.imageView, mData.get(position).getImagePath());
        // Every cell gets the same listener object, so this adapter passes no position to it, only
        // the tapped view.
        holder.view.setOnClickListener(mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called on it.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
