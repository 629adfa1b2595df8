/*
 * Binds each NewsListBean to an item_news_view row. The title and introduce text fill the text
 * views, the praise and click counts become strings by prefixing an empty string, and the news
 * image URL is loaded into the image view. It reuses the tv_brand_* and iv_brand_img ids, so
 * item_news_view must declare those ids.
 */
package com.ixmerex.norrerix.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NewsListBean;

import java.util.List;

public class MainNewsFragmentAdapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {

    public MainNewsFragmentAdapter(List<NewsListBean> data) {
        super(R.layout.item_news_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.setText(R.id.tv_brand_title, EmptyUtil.checkString(item.getTitles()));
        helper.setText(R.id.tv_brand_msg, EmptyUtil.checkString(item.getIntroduce()));
        helper.setText(R.id.tv_star, "" + item.getPraiseNum());
        helper.setText(R.id.tv_read_num, "" + item.getClickNum());

        ImageView ivImg = helper.getView(R.id.iv_brand_img);
        ImageLoader.load(ivImg, EmptyUtil.checkString(item.getNewsImg()));


    }
}
