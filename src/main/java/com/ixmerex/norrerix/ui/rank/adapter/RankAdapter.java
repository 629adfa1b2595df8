package com.ixmerex.norrerix.ui.rank.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.RankListBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.viewholder.MainFragmentHolder;

import java.util.List;

/**
 * Binds rank items into the shared home-list item layout, so the view ids come from
 * MainFragmentHolder rather than a rank-specific holder.
 */
public class RankAdapter extends BaseQuickAdapter<RankListBean,MainFragmentHolder> {

    /**
     * Suffix appended to the item URL; nothing sets it, so it stays empty.
     */
    private String url = "";

    public RankAdapter(List<RankListBean> data) {
        super(R.layout.item_home_list, data);
    }

    @Override
    protected void convert(MainFragmentHolder holder, final RankListBean bean) {
        ImageLoader.load(holder.ivCommodity,bean.getPictUrl());
        holder.tvDescription.setText(bean.getTitle());
        // Appending "" makes a null price print as "null" rather than reaching checkString as
        // null.
        holder.tvPrice.setText(EmptyUtil.checkString(bean.getLastPrice()+""));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getNick()));
        holder.tvCoupon.setText(EmptyUtil.checkString(bean.getCouponPrice())+"元券");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AliH5Activity.class);
                // The url field is never assigned, so it starts empty and the item URL goes as
                // it is.
                intent.putExtra("h5_url", bean.getItemUrl() + url);
                // The coupon click URL, or the item URL when there is no coupon.
                intent.putExtra("url", EmptyUtil.checkString(bean.getCouponClickUrl(), EmptyUtil.checkString(bean.getItemUrl())));
                intent.putExtra("itemID", bean.getNumIid() + "");
                intent.putExtra("title", bean.getTitle());
                mContext.startActivity(intent);
            }
        });
        holder.tvSales.setText(mContext.getString(R.string.have_buy,bean.getVolume()+""));

    }
}
