/*
 * Supplies the rows of the flipping notice bar. Each row shows one bean's title with a right-hand
 * icon chosen from its tag. Tapping a row opens H5Activity with the bean's news URL. A single
 * click listener serves every row and finds the bean through the position stored in the row's tag.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.MainItemBean;
import com.ixmerex.norrerix.ui.common.activity.H5Activity;

import java.util.List;

public class HomeScrollADAdapter extends BaseAdapter {
    /**
     * This listener is shared by all rows. It depends on getView storing an Integer position as
     * the row's tag, because it casts the tag back to int.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            MainItemBean.DataBean bean = getItem(position);
            Intent intent = new Intent(mContext, H5Activity.class);
            // The URL is passed under the "h5_url" extra key.
            intent.putExtra("h5_url", bean.getNewsUrl());
            mContext.startActivity(intent);
        }
    };
    private Context mContext;
    private LayoutInflater inflater;
    private List<MainItemBean.DataBean> data;

    public HomeScrollADAdapter(Context context, List<MainItemBean.DataBean> data) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MainItemBean.DataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new row is inflated on each call, and convertView is not reused.
        v = inflater.inflate(R.layout.item_sub_scroll_ad, parent, false);
        TextView textView = v.findViewById(R.id.tv_scroll_ad_title);

        MainItemBean.DataBean bean = getItem(position);
        textView.setText(EmptyUtil.checkString(bean.getTitle()));
        String tag = bean.getTag();
        // The position tag is the only link the shared listener has to this row's bean.
        v.setTag(position);
        v.setOnClickListener(onClickListener);
        // Any tag other than "hot", "new" or "free", including null, leaves res at 0. That removes
        // any right-hand drawable from a reused text view.
        int res = 0;
        if (TextUtils.equals("hot", tag)) {
            res = R.mipmap.ic_home_hot;
        } else if (TextUtils.equals("new", tag)) {
            res = R.mipmap.ic_home_new;
        } else if (TextUtils.equals("free", tag)) {
            res = R.mipmap.ic_home_free;
        }

        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0);
        return v;
    }
}
