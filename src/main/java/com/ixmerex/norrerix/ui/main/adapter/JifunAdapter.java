/*
 * Binds each points-exchange product to a row showing its name, points deduction, market price,
 * exchange count and picture, with the price drawn struck through.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.JifunListBean;

import java.util.List;

public class JifunAdapter extends BaseQuickAdapter<JifunListBean, BaseViewHolder> {

    public JifunAdapter(@Nullable List<JifunListBean> data) {
        super(R.layout.item_jifun_exchange,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunListBean item) {

        // The description view is always cleared. The numbers go through String.valueOf to fill
        // the placeholders of the minus_jifun, yuan1 and have_exchange format strings.
        helper.setText(R.id.jifun_description,"")
                .setText(R.id.jifun_name,item.getProductName())
                .setText(R.id.jifun_minus,mContext.getString(R.string.minus_jifun,String.valueOf(item.getMinSaleJifun())))
                .setText(R.id.jifun_price,mContext.getString(R.string.yuan1,String.valueOf(item.getMarketPrice())))
                .setText(R.id.jifun_exchange_count,mContext.getString(R.string.have_exchange,String.valueOf(item.getSaleCounts())));
        ImageLoader.load((ImageView) helper.getView(R.id.jifun_iv), item.getImagePath());
        TextView tvPrice = helper.getView(R.id.jifun_price);
        tvPrice.getPaint().setAntiAlias(true);
        // setFlags replaces the paint's whole flag set, leaving only anti-aliasing and
        // strike-through. Applying it on every bind keeps recycled rows the same.
        tvPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
