/*
 * Shows coupons in one of two layouts picked by type: "1" uses item_coupon and any other value
 * item_coupon_pay. Both show amount, title, introduction and an expiry line. Type "1" rows stamp
 * used or overdue coupons and gray them out, or show a use button that returns to MainActivity;
 * other rows send pay and cancel taps to the Listener set through setListener.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CouponBean;
import com.ixmerex.norrerix.ui.main.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    private String mType;
    private Listener mListener;

    public CouponAdapter(@Nullable List<CouponBean> data, String type) {
        // The type fixes the layout once, at construction, and must be non-null because equals is
        // called on it.
        super(type.equals("1") ? R.layout.item_coupon : R.layout.item_coupon_pay, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponBean item) {
        // The amount is cast to int, dropping any fraction: 9.99 shows as "9".
        helper.setText(R.id.coupon_money, "" + ((int) item.getMoneys()))
                .setText(R.id.name, item.getTitles())
                .setText(R.id.introduce, item.getIntroduce())
                .setText(R.id.time, getTime(item.getCanuseTime()));

        if (mType.equals("1")) {
            helper.getView(R.id.use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CLEAR_TOP reuses an existing MainActivity, finishing the activities above
                    // it, and the index extra of 2 is handed to it.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("index", 2);
                    mContext.startActivity(intent);
                }
            });

            ImageView iv = helper.getView(R.id.state);
            // Status 2 shows the used stamp and 4 the overdue stamp, both with a gray background
            // and no use button; any other status hides the stamp, shows the button and uses the
            // orange background, so every branch resets all three views on a recycled row.
            if (item.getStatus() == 2) {
                iv.setImageResource(R.mipmap.ic_coupon_used);
                iv.setVisibility(View.VISIBLE);
                helper.getView(R.id.use).setVisibility(View.GONE);
                helper.getView(R.id.coupon_layout).setBackgroundResource(R.mipmap.bg_coupon_gray);
            } else if (item.getStatus() == 4) {
                iv.setImageResource(R.mipmap.ic_coupon_overdue);
                iv.setVisibility(View.VISIBLE);
                helper.getView(R.id.use).setVisibility(View.GONE);
                helper.getView(R.id.coupon_layout).setBackgroundResource(R.mipmap.bg_coupon_gray);
            } else {
                iv.setVisibility(View.GONE);
                helper.getView(R.id.use).setVisibility(View.VISIBLE);
                helper.getView(R.id.coupon_layout).setBackgroundResource(R.mipmap.bg_coupon_orange);
            }
        } else {
            helper.getView(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pay callback receives the coupon id, its points cost and its title.
                    mListener.pay(item.getId(), item.getBuyJifun(), item.getTitles());
                }
            });

            helper.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.cancel(item.getId());
                }
            });
        }
    }

    /**
     * The value is read as epoch milliseconds, formatted in the device's default time zone, and
     * wrapped in a fixed Chinese prefix and suffix.
     */
    private String getTime(long canuseTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = format.format(new Date(canuseTime));
        return "使用期限：" + time + "前";
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public interface Listener {
        void pay(String couponId, int buyJifun, String title);

        void cancel(String couponId);
    }
}
