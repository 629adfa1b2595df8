/*
 * A list adapter over wheel rank entries. Each row inflates item_wheel_rank and fills its one text
 * view from the wheel_rank_item format string, using the entry's account and prize name, each
 * passed through EmptyUtil.checkString first.
 */
package com.ixmerex.norrerix.ui.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.WheelRankBean;

import java.util.List;

/**
 * Feeds the wheel's winners flipper, one "who won what" line per row.
 */
public class WheelRankScrollAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<WheelRankBean> data;

    public WheelRankScrollAdapter(Context context, List<WheelRankBean> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reads as zero rows, so the list view asks for no row.
        return data == null ? 0 : data.size();
    }

    @Override
    public WheelRankBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row with parent, so it gets parent layout params, but with
        // attach false.
        View v = inflater.inflate(R.layout.item_wheel_rank, parent, false);
        TextView textView = v.findViewById(R.id.tv_wheel_rank);
        WheelRankBean bean = getItem(position);
        // The format takes the account as its first argument and the prize name as its second.
        textView.setText(mContext.getString(R.string.wheel_rank_item,
                EmptyUtil.checkString(bean.getAccount()), EmptyUtil.checkString(bean.getPrizeName())));
        return v;
    }
}
