/*
 * Binds each JifunRecordBean to an item_jifun_record row, showing its title, its creation date as
 * yyyy-MM-dd, and its amount with a leading plus sign when the record's Zf flag is 1.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.JifunRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JifunRecordAdapter extends BaseQuickAdapter<JifunRecordBean, BaseViewHolder> {


    public JifunRecordAdapter(@Nullable List<JifunRecordBean> data) {
        super(R.layout.item_jifun_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JifunRecordBean item) {
        // A createTime of zero or below leaves the time text empty instead of printing the epoch
        // date. Positive values are read as milliseconds and formatted in the device's default
        // time zone.
        String time = "";
        if (item.getCreateTime() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            time = dateFormat.format(new Date(item.getCreateTime()));
        }

        // Only getJifunZf() == 1 adds "+"; any other flag prints getJifunMoney() unchanged. For
        // example, flag 1 with 50 shows "+50", and flag 2 with 50 shows "50".
        helper.setText(R.id.jifun_record_title, item.getJifunTitle())
                .setText(R.id.jifun_record_time, time)
                .setText(R.id.jifun_record_num, (item.getJifunZf() == 1 ? "+" : "") + item.getJifunMoney());
    }
}
