/*
 * Renders a vertical list of logistics steps, each with its station text and time. The first entry
 * is shown in red with its icon enabled, and the connecting line under the last entry is hidden.
 * Both checks compare the bound item by reference against the adapter's current data list, so with
 * a single entry that row is both red and line-less.
 */
package com.ixmerex.norrerix.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.RedataBean, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<LogisticsBean.RedataBean> data) {
        super(R.layout.item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.RedataBean item) {
        helper.setText(R.id.logistics_station, EmptyUtil.checkString(item.getAcceptStation()))
                .setText(R.id.logistics_time, EmptyUtil.checkString(item.getAcceptTime()));
        //第一条数据颜色显示
        if (getData().get(0) == item) {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.red));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.red));
            // Reached only when item is the same object as getData().get(0); an equal but separate
            // copy falls to the else branch.
            helper.getView(R.id.logistics_iv).setEnabled(true);
        } else {
            ((TextView) helper.getView(R.id.logistics_station)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            ((TextView) helper.getView(R.id.logistics_time)).setTextColor(mContext.getResources().getColor(R.color.body_text2));
            // Every style set in the first-row branch is reset here, because a recycled row view
            // would otherwise keep the red text and enabled icon from an earlier binding.
            helper.getView(R.id.logistics_iv).setEnabled(false);
        }

        //最后一条数据竖线隐藏
        helper.getView(R.id.last_line).setVisibility(getData().get(getData().size() - 1) == item ? View.INVISIBLE : View.VISIBLE);

    }
}
