/*
 * Binds coupons offered for sale, each row showing face value, bonus points, sale price,
 * introduction and a minimum-spend line.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CouponListBean;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean, BaseViewHolder> {

    public CouponListAdapter(@Nullable List<CouponListBean> data) {
        super(R.layout.item_coupon_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean item) {
        // The price shows money when it is positive, otherwise points; when both are positive the
        // points are appended after a space, so money 0 with points 100 shows points only, while
        // money 5 with points 100 shows both.
        String sellPrice = "";

        if (item.getBuyMoney() > 0) {
            sellPrice = item.getBuyMoney() + "元";
        } else {
            sellPrice = item.getBuyJifun() + "积分";
        }

        sellPrice += (item.getBuyMoney() > 0 && item.getBuyJifun() > 0) ? " " + item.getBuyJifun() + "积分" : "";

        // The face value is cast to int, dropping any fraction.
        helper.setText(R.id.coupon_money, "" + ((int) item.getMoneys()))
                .setText(R.id.jifun, "送" + item.getJifun() + "积分")
                .setText(R.id.name, "售价:" + sellPrice)
                .setText(R.id.introduce, item.getIntroduce())
                .setText(R.id.time, "满" + item.getUseMo() + "元可用");
    }
}
