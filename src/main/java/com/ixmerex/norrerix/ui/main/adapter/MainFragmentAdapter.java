/*
 * Binds each CommodityListBean to an item_home_list row held by MainFragmentHolder. Each row shows
 * the image, a store badge, title, price, shop nick, coupon label and sales count, and tapping it
 * opens AliH5Activity for that item. The url string given to the constructor is kept for every row
 * and appended to each item URL when a row is tapped.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CommodityListBean;
import com.ixmerex.norrerix.ui.common.activity.AliH5Activity;
import com.ixmerex.norrerix.ui.main.viewholder.MainFragmentHolder;

import java.util.List;

public class MainFragmentAdapter extends BaseQuickAdapter<CommodityListBean, MainFragmentHolder> {

    private String url;

    public MainFragmentAdapter(List<CommodityListBean> data, String url) {
        super(R.layout.item_home_list, data);
        this.url = url;
    }

    @Override
    protected void convert(MainFragmentHolder holder, final CommodityListBean bean) {

        ImageLoader.load(holder.ivCommodity, bean.getPict_url());
        // A user_type of 0 selects one store badge drawable, and every other value selects the
        // other.
        if (bean.getUser_type() == 0) {
            holder.ivTaobao.setImageResource(R.mipmap.home_img_taobao);
        } else {
            holder.ivTaobao.setImageResource(R.mipmap.home_img_tianmao);
        }
        holder.tvDescription.setText(bean.getTitle());
        holder.tvPrice.setText(EmptyUtil.checkString(bean.getLast_price()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getNick()));

        // Rows are recycled, so both branches set visibility and the buy label explicitly. A row
        // that showed a coupon earlier must lose it when it is rebound to an item without one.
        if (EmptyUtil.isEmpty(bean.getCoupon_price())) {
            holder.tvPriceType.setVisibility(View.GONE);
            holder.tvCoupon.setVisibility(View.GONE);
            holder.tvBuy.setText(R.string.buy_now);
        } else {
            holder.tvPriceType.setVisibility(View.VISIBLE);
            holder.tvCoupon.setVisibility(View.VISIBLE);
            holder.tvCoupon.setText(EmptyUtil.checkString(bean.getCoupon_price()) + "元券");
            holder.tvBuy.setText("领券抢购");

        }

        // The listener is replaced on each bind and captures this bean, so a recycled row always
        // opens the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AliH5Activity.class);

                intent.putExtra("h5_url", bean.getItem_url() + url);
                intent.putExtra("itemID", "" + bean.getNum_iid());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("url", EmptyUtil.checkString(bean.getCoupon_click_url(), EmptyUtil.checkString(bean.getItem_url())));
                mContext.startActivity(intent);
            }
        });
        holder.tvSales.setText(mContext.getString(R.string.have_buy, "" + bean.getVolume()));


    }
}
