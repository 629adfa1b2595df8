/*
 * Shows prize history rows with the prize date, game name, prize name and claim state. A state of
 * 0 shows 未领 and any other value shows 已领.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.PrizeRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrizeRecordAdapter extends BaseQuickAdapter<PrizeRecordBean, BaseViewHolder> {

    public PrizeRecordAdapter(@Nullable List<PrizeRecordBean> data) {
        super(R.layout.item_prize_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeRecordBean item) {
        helper.setText(R.id.time, getTime(item.getPrizeTime()))
                .setText(R.id.game, item.getGameName())
                .setText(R.id.prize, item.getPrizeName())
                .setText(R.id.state, item.getState() == 0 ? "未领" : "已领");

    }

    /**
     * Formats a millisecond time as yyyy-MM-dd in the default time zone, using a new
     * SimpleDateFormat on each call. Unlike JifunRecordAdapter, a time of 0 is not special-cased
     * and prints the epoch date.
     */
    private String getTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(time));
    }
}
